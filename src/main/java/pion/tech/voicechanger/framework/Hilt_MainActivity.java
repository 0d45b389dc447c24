/*
 * Base class for MainActivity that injects its members once, when the activity first gets a
 * context, and routes view-model factories through the app component.
 */
package pion.tech.voicechanger.framework;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import pion.tech.voicechanger.AppComponent;

/**
 * Injects MainActivity once its context is available and gives it the component's view models.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity {
  /**
   * Keeps injection to a single run if the context-available callback fires again.
   */
  private boolean injected = false;

  protected Hilt_MainActivity() {
    super();
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        ((MainActivity_GeneratedInjector) AppComponent.of(context)).injectMainActivity((MainActivity) this);
      }
    });
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to the component's viewModelFactory, and the factory that
    // call returns is the one used.
    return AppComponent.of(this).viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
