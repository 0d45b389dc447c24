/*
 * Injects ChooseAudioFragment's dependencies on its first attach, by casting the AppComponent
 * found for the context to ChooseAudioFragment_GeneratedInjector. The inflate function passes
 * straight to BaseFragment, and the cast of this to ChooseAudioFragment throws if some other
 * subclass extends this class.
 */
package pion.tech.voicechanger.framework.presentation.chooseaudio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import pion.tech.voicechanger.AppComponent;
import pion.tech.voicechanger.framework.presentation.common.BaseFragment;

/**
 * Injects ChooseAudioFragment when it is attached.
 */
public abstract class Hilt_ChooseAudioFragment<VB extends ViewBinding> extends BaseFragment<VB> {
  private boolean injected = false;

  protected Hilt_ChooseAudioFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Checked first because onAttach runs again if the same instance is attached again, and
    // injection must happen only once.
    if (!injected) {
      injected = true;
      ((ChooseAudioFragment_GeneratedInjector) AppComponent.of(context)).injectChooseAudioFragment((ChooseAudioFragment) this);
    }
  }
}
