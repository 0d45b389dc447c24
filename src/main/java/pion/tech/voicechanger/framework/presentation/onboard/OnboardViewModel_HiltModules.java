/*
 * Registers OnboardViewModel for Hilt's view model lookup under its class key. BindsModule
 * supplies the ViewModel binding, and KeyModule supplies a true marker for the same key.
 */
package pion.tech.voicechanger.framework.presentation.onboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardViewModel_HiltModules {
  private OnboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardViewModel.class)
    public abstract ViewModel binds(OnboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true; only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OnboardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
