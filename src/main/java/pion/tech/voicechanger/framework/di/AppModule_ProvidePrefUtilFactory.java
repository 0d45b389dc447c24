/*
 * Supplies a PrefUtil built from SharedPreferences and a SharedPreferences.Editor. Both come from
 * providers, and the module method is reached through the static AppModule.INSTANCE, so no module
 * field is stored. Each get call fetches both values and asks the module for a PrefUtil again.
 */
package pion.tech.voicechanger.framework.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pion.tech.voicechanger.util.PrefUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePrefUtilFactory implements Factory<PrefUtil> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  public AppModule_ProvidePrefUtilFactory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public PrefUtil get() {
    // The preferences are fetched before the editor, in left-to-right argument order; the two
    // providers are separate, so they may return an editor and a preferences object that were
    // created independently.
    return providePrefUtil(sharedPreferencesProvider.get(), editorProvider.get());
  }

  public static AppModule_ProvidePrefUtilFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new AppModule_ProvidePrefUtilFactory(sharedPreferencesProvider, editorProvider);
  }

  public static PrefUtil providePrefUtil(SharedPreferences sharedPreferences,
      SharedPreferences.Editor editor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // always receive a PrefUtil.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePrefUtil(sharedPreferences, editor));
  }
}
