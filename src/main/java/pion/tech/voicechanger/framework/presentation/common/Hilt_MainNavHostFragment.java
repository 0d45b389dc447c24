/*
 * Injects MainNavHostFragment's dependencies on its first attach, by casting the context's
 * AppComponent to MainNavHostFragment_GeneratedInjector; the injected flag stops a re-attach of
 * the same instance from injecting again.
 */
package pion.tech.voicechanger.framework.presentation.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.NavHostFragment;

import pion.tech.voicechanger.AppComponent;

/**
 * Injects MainNavHostFragment when it is attached.
 */
public abstract class Hilt_MainNavHostFragment extends NavHostFragment {
  private boolean injected = false;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((MainNavHostFragment_GeneratedInjector) AppComponent.of(context)).injectMainNavHostFragment((MainNavHostFragment) this);
    }
  }
}
