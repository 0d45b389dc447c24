/*
 * Injects ChooseVideoFragment's dependencies the first time it attaches, through the AppComponent
 * found for the context cast to ChooseVideoFragment_GeneratedInjector. The constructor only
 * forwards the binding inflate function to BaseFragment, so binding setup and the lifecycle hooks
 * come from there.
 */
package pion.tech.voicechanger.framework.presentation.choosevideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import pion.tech.voicechanger.AppComponent;
import pion.tech.voicechanger.framework.presentation.common.BaseFragment;

/**
 * Injects ChooseVideoFragment when it is attached.
 */
public abstract class Hilt_ChooseVideoFragment<VB extends ViewBinding> extends BaseFragment<VB> {
  private boolean injected = false;

  protected Hilt_ChooseVideoFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The injected flag stays true for the instance's lifetime, so re-attaching the same fragment
    // skips injection.
    if (!injected) {
      injected = true;
      ((ChooseVideoFragment_GeneratedInjector) AppComponent.of(context)).injectChooseVideoFragment((ChooseVideoFragment) this);
    }
  }
}
