/*
 * Builds the app-wide object graph once per application and hands its parts to fragments and view
 * models. The constructor wires the network chain in dependency order, each step wrapped so its
 * object is made at most once, on first use. Gson and a main coroutine scope feed the network
 * event, then the interceptor, cache and HTTP client, and finally the API interface. A class-keyed
 * table maps three view model classes to their factories, and viewModelFactory consults it before
 * falling back to a delegate. Of the inject methods, only the nav host fragment's sets a field.
 */
package pion.tech.voicechanger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import pion.tech.voicechanger.framework.MainActivity;
import pion.tech.voicechanger.framework.MainActivity_GeneratedInjector;
import pion.tech.voicechanger.framework.di.ApiModule;
import pion.tech.voicechanger.framework.di.ApiModule_ProvideApiInterfaceFactory;
import pion.tech.voicechanger.framework.di.ApiModule_ProvideCacheFactory;
import pion.tech.voicechanger.framework.di.ApiModule_ProvideGsonFactory;
import pion.tech.voicechanger.framework.di.ApiModule_ProvideHttpClientFactory;
import pion.tech.voicechanger.framework.di.ApiModule_ProviderNetworkEventFactory;
import pion.tech.voicechanger.framework.di.ApiModule_ProviderNetworkInterceptorFactory;
import pion.tech.voicechanger.framework.di.AppModule_ProvideGlideFactory;
import pion.tech.voicechanger.framework.di.AppModule_ProvidePrefUtilFactory;
import pion.tech.voicechanger.framework.di.CoroutineScopeModule_ProvideCoroutineScopeMainFactory;
import pion.tech.voicechanger.framework.network.ApiInterface;
import pion.tech.voicechanger.framework.network.NetworkEvent;
import pion.tech.voicechanger.framework.network.NetworkEventInterceptor;
import pion.tech.voicechanger.framework.presentation.chooseaudio.ChooseAudioFragment;
import pion.tech.voicechanger.framework.presentation.chooseaudio.ChooseAudioFragment_GeneratedInjector;
import pion.tech.voicechanger.framework.presentation.choosevideo.ChooseVideoFragment;
import pion.tech.voicechanger.framework.presentation.choosevideo.ChooseVideoFragment_GeneratedInjector;
import pion.tech.voicechanger.framework.presentation.common.CommonViewModel;
import pion.tech.voicechanger.framework.presentation.common.CommonViewModel_Factory;
import pion.tech.voicechanger.framework.presentation.common.MainFragmentFactory_Factory;
import pion.tech.voicechanger.framework.presentation.common.MainNavHostFragment;
import pion.tech.voicechanger.framework.presentation.common.MainNavHostFragment_GeneratedInjector;
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectFragment;
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectFragment_GeneratedInjector;
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectViewModel;
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectViewModel_Factory;
import pion.tech.voicechanger.framework.presentation.home.HomeFragment;
import pion.tech.voicechanger.framework.presentation.home.HomeFragment_GeneratedInjector;
import pion.tech.voicechanger.framework.presentation.iap.IapFragment;
import pion.tech.voicechanger.framework.presentation.iap.IapFragment_GeneratedInjector;
import pion.tech.voicechanger.framework.presentation.language.LanguageFragment;
import pion.tech.voicechanger.framework.presentation.language.LanguageFragment_GeneratedInjector;
import pion.tech.voicechanger.framework.presentation.onboard.OnboardFragment;
import pion.tech.voicechanger.framework.presentation.onboard.OnboardFragment_GeneratedInjector;
import pion.tech.voicechanger.framework.presentation.onboard.OnboardViewModel;
import pion.tech.voicechanger.framework.presentation.onboard.OnboardViewModel_Factory;
import pion.tech.voicechanger.framework.presentation.splash.SplashFragment;
import pion.tech.voicechanger.framework.presentation.splash.SplashFragment_GeneratedInjector;

/**
 * The singleton component: joins the modules' factories, injects the entry points and creates
 * the view models marked @HiltViewModel.
 */
public final class AppComponent implements MainActivity_GeneratedInjector,
    MainNavHostFragment_GeneratedInjector, SplashFragment_GeneratedInjector,
    LanguageFragment_GeneratedInjector, OnboardFragment_GeneratedInjector,
    HomeFragment_GeneratedInjector, ChooseAudioFragment_GeneratedInjector,
    ChooseVideoFragment_GeneratedInjector,
    EditAudioEffectFragment_GeneratedInjector, IapFragment_GeneratedInjector {
  /**
   * Kept as a field because injectMainNavHostFragment reads it after construction. It is memoized,
   * so every nav host fragment gets the same RequestManager.
   */
  private final Provider<RequestManager> glideProvider;

  /**
   * Keys are exact classes, so a subclass or an unlisted view model misses and falls through to
   * the delegate factory. The table is filled only in the constructor and only read afterwards.
   */
  private final Map<Class<?>, Provider<? extends ViewModel>> viewModelProviders = new HashMap<>();

  /**
   * Each provider is created before any provider that takes it as an argument, so the statement
   * order follows the dependency graph. Apart from the shared preferences, nothing is built here,
   * since the memoized providers create their objects on first get.
   */
  AppComponent(Application application) {
    ApiModule apiModule = new ApiModule();
    // Wraps the application as the Context that the interceptor, cache and Glide factories
    // receive.
    Provider<Context> contextProvider = InstanceFactory.<Context>create(application);
    // The network event provider is its only consumer here.
    Provider<CoroutineScope> coroutineScopeMainProvider =
        DoubleCheck.provider(CoroutineScopeModule_ProvideCoroutineScopeMainFactory.create());
    // One Gson instance is shared by the interceptor and the API interface.
    Provider<Gson> gsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModule));
    Provider<NetworkEvent> networkEventProvider = DoubleCheck.provider(
        ApiModule_ProviderNetworkEventFactory.create(apiModule, coroutineScopeMainProvider));
    // Combines the network event, context and Gson; the HTTP client below is its only user here.
    Provider<NetworkEventInterceptor> networkEventInterceptorProvider = DoubleCheck.provider(
        ApiModule_ProviderNetworkInterceptorFactory.create(apiModule, networkEventProvider,
            contextProvider, gsonProvider));
    Provider<Cache> cacheProvider =
        DoubleCheck.provider(ApiModule_ProvideCacheFactory.create(apiModule, contextProvider));
    // Built from the cache and the interceptor, then passed with Gson to the API interface
    // factory.
    Provider<OkHttpClient> httpClientProvider = DoubleCheck.provider(
        ApiModule_ProvideHttpClientFactory.create(apiModule, cacheProvider,
            networkEventInterceptorProvider));
    // Memoized, so CommonViewModel and EditAudioEffectViewModel share one API interface instance.
    Provider<ApiInterface> apiInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvideApiInterfaceFactory.create(apiModule, gsonProvider, httpClientProvider));
    glideProvider = DoubleCheck.provider(AppModule_ProvideGlideFactory.create(contextProvider));

    // The preferences file is named after the package and opened in private mode; one editor is
    // created from it and passed along with it.
    SharedPreferences sharedPreferences =
        application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
    AppModule_ProvidePrefUtilFactory.providePrefUtil(sharedPreferences, sharedPreferences.edit());

    // Registers the view models that viewModelFactory builds itself; EditAudioEffectViewModel also
    // receives the application.
    viewModelProviders.put(CommonViewModel.class, CommonViewModel_Factory.create(apiInterfaceProvider));
    viewModelProviders.put(OnboardViewModel.class, OnboardViewModel_Factory.create());
    viewModelProviders.put(EditAudioEffectViewModel.class, EditAudioEffectViewModel_Factory.create(
        apiInterfaceProvider, InstanceFactory.create(application)));
  }

  /**
   * Goes through the application context, so any Context of this app works. It throws
   * ClassCastException when the application is not a Hilt_VoiceChangerApp, and component() builds
   * the graph on first use.
   */
  public static AppComponent of(Context context) {
    return ((Hilt_VoiceChangerApp) context.getApplicationContext()).component();
  }

  /**
   * Creates the @HiltViewModel classes from the component and hands any other to the delegate.
   */
  public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate) {
    // Each call returns a new Factory, but all of them read the same provider table.
    return new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass,
          @NonNull CreationExtras extras) {
        Provider<? extends ViewModel> provider = viewModelProviders.get(modelClass);
        // cast checks the provider's result against the requested class at runtime. For an
        // unlisted class, such as a view model without an entry, the delegate creates it with the
        // same extras.
        return provider != null ? modelClass.cast(provider.get()) : delegate.create(modelClass, extras);
      }
    };
  }

  /**
   * MainActivity receives no fields from this component.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public void injectMainNavHostFragment(MainNavHostFragment mainNavHostFragment) {
    // Each nav host fragment gets a new fragment factory, built around the shared Glide
    // RequestManager.
    mainNavHostFragment.fragmentFactory = MainFragmentFactory_Factory.newInstance(glideProvider.get());
  }

  /**
   * This method and the inject methods after it set nothing on their fragments.
   */
  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
  }

  @Override
  public void injectLanguageFragment(LanguageFragment languageFragment) {
  }

  @Override
  public void injectOnboardFragment(OnboardFragment onboardFragment) {
  }

  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
  }

  @Override
  public void injectChooseAudioFragment(ChooseAudioFragment chooseAudioFragment) {
  }

  @Override
  public void injectChooseVideoFragment(ChooseVideoFragment chooseVideoFragment) {
  }

  @Override
  public void injectEditAudioEffectFragment(EditAudioEffectFragment editAudioEffectFragment) {
  }

  @Override
  public void injectIapFragment(IapFragment iapFragment) {
  }
}
