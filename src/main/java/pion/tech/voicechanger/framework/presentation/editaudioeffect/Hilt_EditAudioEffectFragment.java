/*
 * Injects EditAudioEffectFragment on its first attach through
 * EditAudioEffectFragment_GeneratedInjector, with the injected flag stopping a second injection if
 * the same instance is attached again. It also replaces the default view-model factory, so view
 * models requested without an explicit factory are built by the component.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import pion.tech.voicechanger.AppComponent;
import pion.tech.voicechanger.framework.presentation.common.BaseFragment;

/**
 * Injects EditAudioEffectFragment when it is attached and gives it the component's view models.
 */
public abstract class Hilt_EditAudioEffectFragment<VB extends ViewBinding> extends BaseFragment<VB> {
  private boolean injected = false;

  protected Hilt_EditAudioEffectFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((EditAudioEffectFragment_GeneratedInjector) AppComponent.of(context)).injectEditAudioEffectFragment((EditAudioEffectFragment) this);
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's own default factory by passing it to viewModelFactory; requireContext
    // throws IllegalStateException if this is called while the fragment is detached.
    return AppComponent.of(requireContext()).viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
