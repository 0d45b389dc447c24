/*
 * Hosts the text-to-speech screen on BaseFragment by inflating FragmentTextToSpeechBinding. init
 * runs back handling, engine setup, change handling and the banner-or-native choice in that order,
 * and subscribeObserver observes nothing.
 */
package pion.tech.voicechanger.framework.presentation.texttospeech

import android.speech.tts.TextToSpeech
import android.view.View

import pion.tech.voicechanger.databinding.FragmentTextToSpeechBinding
import pion.tech.voicechanger.framework.presentation.common.BaseFragment

class TextToSpeechFragment :
  BaseFragment<FragmentTextToSpeechBinding>(FragmentTextToSpeechBinding::inflate) {
  var textToSpeech: TextToSpeech? = null
  override fun subscribeObserver(view: View) {}

  override fun init(view: View) {
    backEvent()
    initTextToSpeech()
    changeEvent()
    showBannerOrNative()
  }
}
