/*
 * Keeps the custom-effect list and the audio output in step. Row events from the adapter update
 * listEffect in one of two ways: a model is replaced by a copy with its checkbox flipped, or a new
 * parameter value is written into an effect's params array in place. Each change then builds a
 * VoiceEffect from the checked effects, in list order, and hands it to the fragment.
 * bindToRecyclerView pushes a fresh copy of the list to the adapter after a change.
 * createListEffect seeds the seven effects that everything else looks up by type.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortaza.fmodsound.DSPEffect
import com.dortaza.fmodsound.DSPParam
import com.dortaza.fmodsound.DSPParamType
import com.dortaza.fmodsound.DSPType
import com.dortaza.fmodsound.VoiceEffect
import com.google.gson.Gson
import pion.tech.voicechanger.framework.presentation.editaudioeffect.onCustomEffect
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect.adapter.CustomModel

/**
 * Runs on every slider movement and again when the slider stops. The new value goes to every
 * parameter whose type equals paramType, inside every effect whose type equals effectType. If
 * nothing matches, the list is unchanged but the effect is still sent. For example, moving Echo's
 * feedback slider to 30 replaces that one DSPParam with a copy holding 30, and the other three
 * keep their values.
 */
fun CustomEffectViewHolder.applyListToVoice(effectType: Int, paramType: Int, value: Float){
    // Update the matching parameter in place, then apply all active effects
    listEffect.forEach {
        if(it.dspEffect.type == effectType){
            it.dspEffect.params.forEachIndexed { index, param ->
                if(param.type == paramType) {
                    // The array slot is overwritten, so the same DSPEffect object sees the new
                    // value, and so does any list already submitted to the adapter that shares it.
                    it.dspEffect.params[index] = param.copy(value = value)
                }
            }
        }
    }
    // Only checked effects are included, in list order. With none checked, params is empty.
    val effect = VoiceEffect(
        name = "custom",
        params = listEffect.filter { it.isActive }.map { it.dspEffect }
    )

    // The effect is sent even when the changed effect is unchecked, in which case the fragment
    // receives the same set of active effects as before.
    fragment.onCustomEffect(effect)
}

/**
 * Hands the adapter a new list holding the same model objects. Its contents differ from the last
 * submit only where an element was swapped for a new object, as onClickCheckBox does. A list
 * instance is never reused across submits.
 */
fun CustomEffectViewHolder.bindToRecyclerView() {
    val listNew = mutableListOf<CustomModel>()
    listNew.addAll(listEffect)
    adapter.submitList(listNew)
}

/**
 * Resets the list to seven unchecked effects in a fixed order: Echo, Flange, Distortion, EQ, Pitch
 * Shift, Chorus and Reverb, with each parameter starting at its DSPParamType default. This is also
 * the order the effects take in the sent VoiceEffect, so checking Reverb and then Echo still
 * yields Echo before Reverb. Lookups elsewhere go by effect type, so each type must appear once. A
 * duplicate would be skipped by onClickCheckBox but still updated by applyListToVoice.
 */
fun CustomEffectViewHolder.createListEffect(){
    // Clearing first keeps repeated binds from stacking duplicate rows.
    listEffect.clear()
    listEffect.add(
       CustomModel(false,
            DSPEffect(
                DSPType.FMOD_DSP_TYPE_ECHO.type, params = arrayOf(
                    DSPParam(
                        DSPParamType.FMOD_DSP_ECHO_DELAY.type,
                        DSPParamType.FMOD_DSP_ECHO_DELAY.defaultValue,
                        "Delay:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_ECHO_FEEDBACK.type,
                        DSPParamType.FMOD_DSP_ECHO_FEEDBACK.defaultValue,
                        "Feedback:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_ECHO_DRYLEVEL.type,
                        DSPParamType.FMOD_DSP_ECHO_DRYLEVEL.defaultValue,
                        "Dry level:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_ECHO_WETLEVEL.type,
                        DSPParamType.FMOD_DSP_ECHO_WETLEVEL.defaultValue,
                        "Wet level:"
                    )
                ), nameEffect = "Echo"
            )
        )
    )
    listEffect.add(
      CustomModel(false,
           DSPEffect(
                DSPType.FMOD_DSP_TYPE_FLANGE.type, params = arrayOf(
                    DSPParam(
                        DSPParamType.FMOD_DSP_FLANGE_MIX.type,
                        DSPParamType.FMOD_DSP_FLANGE_MIX.defaultValue,
                        "Mix:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_FLANGE_DEPTH.type,
                        DSPParamType.FMOD_DSP_FLANGE_DEPTH.defaultValue,
                        "Depth:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_FLANGE_RATE.type,
                        DSPParamType.FMOD_DSP_FLANGE_RATE.defaultValue,
                        "Rate:"
                    ),
                ), nameEffect = "Flange"
            )
        )
    )
    listEffect.add(
        CustomModel(false,
            DSPEffect(
                DSPType.FMOD_DSP_TYPE_DISTORTION.type, params = arrayOf(
                    DSPParam(
                        DSPParamType.FMOD_DSP_DISTORTION_LEVEL.type,
                        DSPParamType.FMOD_DSP_DISTORTION_LEVEL.defaultValue,
                        "Level:"
                    ),
                ), nameEffect = "Distortion"
            )
        )
    )
    listEffect.add(
        CustomModel(false,
            DSPEffect(
            DSPType.FMOD_DSP_TYPE_THREE_EQ.type, params = arrayOf(
                DSPParam(
                    DSPParamType.FMOD_DSP_THREE_EQ_LOWGAIN.type,
                    DSPParamType.FMOD_DSP_THREE_EQ_LOWGAIN.defaultValue,
                    "Low:"
                ),
                DSPParam(
                    DSPParamType.FMOD_DSP_THREE_EQ_MIDGAIN.type,
                    DSPParamType.FMOD_DSP_THREE_EQ_MIDGAIN.defaultValue,
                    "Mid:"
                ),
                DSPParam(
                    DSPParamType.FMOD_DSP_THREE_EQ_HIGHGAIN.type,
                    DSPParamType.FMOD_DSP_THREE_EQ_HIGHGAIN.defaultValue,
                    "High:"
                ),
            ), nameEffect = "EQ"
            ))
    )

    listEffect.add(
        CustomModel(false,
            DSPEffect(
            DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, params = arrayOf(
                DSPParam(
                    DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                    DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.defaultValue,
                    "Level:"
                ),
            ), nameEffect = "Pitch Shift"
            ))
    )

    listEffect.add(
        CustomModel(false,
            DSPEffect(
                DSPType.FMOD_DSP_TYPE_CHORUS.type, params = arrayOf(
            DSPParam(
                DSPParamType.FMOD_DSP_CHORUS_MIX.type,
                DSPParamType.FMOD_DSP_CHORUS_MIX.defaultValue,
                "Mix:"
            ),
            DSPParam(
                DSPParamType.FMOD_DSP_CHORUS_RATE.type,
                DSPParamType.FMOD_DSP_CHORUS_RATE.defaultValue,
                "Rate:"
            ),
            DSPParam(
                DSPParamType.FMOD_DSP_CHORUS_DEPTH.type,
                DSPParamType.FMOD_DSP_CHORUS_DEPTH.defaultValue,
                "Depth:"
            ),
        ), nameEffect = "Chorus"
            ))
    )

    // Reverb carries thirteen parameters, while the other effects have one to four.
    listEffect.add(
        CustomModel(false,
            DSPEffect(
                DSPType.FMOD_DSP_TYPE_SFXREVERB.type, params = arrayOf(
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_DECAYTIME.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_DECAYTIME.defaultValue,
                        "Decay:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_EARLYDELAY.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_EARLYDELAY.defaultValue,
                        "Early delay:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_LATEDELAY.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_LATEDELAY.defaultValue,
                        "Late delay:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_HFREFERENCE.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_HFREFERENCE.defaultValue,
                        "Hf reference:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_HFDECAYRATIO.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_HFDECAYRATIO.defaultValue,
                        "Hf ratio:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_DIFFUSION.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_DIFFUSION.defaultValue,
                        "Diffusion:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_DENSITY.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_DENSITY.defaultValue,
                        "Density:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFFREQUENCY.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFFREQUENCY.defaultValue,
                        "Low frequency:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFGAIN.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFGAIN.defaultValue,
                        "Low gain:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_HIGHCUT.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_HIGHCUT.defaultValue,
                        "High cut:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_EARLYLATEMIX.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_EARLYLATEMIX.defaultValue,
                        "Early late mix:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_WETLEVEL.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_WETLEVEL.defaultValue,
                        "Wet:"
                    ),
                    DSPParam(
                        DSPParamType.FMOD_DSP_SFXREVERB_DRYLEVEL.type,
                        DSPParamType.FMOD_DSP_SFXREVERB_DRYLEVEL.defaultValue,
                        "Dry:"
                    ),
                ), nameEffect = "Reverb"
            ))
    )
    // No VoiceEffect is sent here, so the fragment only learns of the reset defaults on the next
    // checkbox or slider event.
    bindToRecyclerView()
}

fun CustomEffectViewHolder.initRecyclerView() {
    val layoutManager = LinearLayoutManager(context)
    layoutManager.orientation = LinearLayoutManager.VERTICAL
    binding.rcvListCustom.layoutManager = layoutManager
    // With no item animator, rows swapped in by a submit are redrawn directly instead of running
    // change animations.
    binding.rcvListCustom.itemAnimator = null
    binding.rcvListCustom.adapter = adapter
}


/**
 * Only the first model whose type matches effect is replaced, by a copy carrying the new isActive.
 * As a data-class copy, it shares the original's DSPEffect, so parameter values set earlier are
 * kept. The list is then resubmitted, and the fragment gets a VoiceEffect built from every checked
 * effect.
 */
fun CustomEffectViewHolder.onClickCheckBox(isActive: Boolean, effect: DSPEffect) {
    Log.d("CHECBOX", "onClickCheckBox: start")

    for ((index, model) in listEffect.withIndex()) {
        if (model.dspEffect.type == effect.type) {
            // A new object is stored rather than the old one being changed, so the list handed to
            // the adapter differs from the previous one at this index.
            model.copy(isActive = isActive).also {
                listEffect[index] = it
                // Gson serializes the replaced model for the debug log.
                Log.d("CHECBOX", "onClickCheckBox: ${Gson().toJson(it)}")
            }
            break
        }
    }

    // The adapter receives the updated list before the fragment is told, and both draw on the same
    // listEffect state.
    bindToRecyclerView()

    val voiceEffect = VoiceEffect(
        name = "custom",
        params = listEffect.filter { it.isActive }.map { it.dspEffect }
    )

    fragment.onCustomEffect(voiceEffect)
}
