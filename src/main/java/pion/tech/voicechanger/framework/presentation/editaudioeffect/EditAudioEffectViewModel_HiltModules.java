/*
 * Adds EditAudioEffectViewModel to Hilt's view model lookup. BindsModule maps its class key to the
 * ViewModel binding, and KeyModule records the same key with a true flag.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditAudioEffectViewModel_HiltModules {
  private EditAudioEffectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditAudioEffectViewModel.class)
    public abstract ViewModel binds(EditAudioEffectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant; only the key's presence carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditAudioEffectViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
