/*
 * Extension functions that drive the custom-effect page of CustomVideoEffectViewHolder.
 * initRecyclerView hooks the shared adapter to the list view, createListEffect fills listEffect
 * with seven inactive DSP effects at their default parameter values, and bindToRecyclerView pushes
 * a copy of that list to the adapter. User input flows back through onClickCheckBox, which sets
 * one effect's active flag, and applyListToVoice, which updates one parameter value. Both then
 * gather every active effect, in list order, into a VoiceEffect named "custom" and hand it to
 * fragment.onCustomEffect.
 */
package pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.customeffect

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.dortaza.fmodsound.DSPEffect
import com.dortaza.fmodsound.DSPParam
import com.dortaza.fmodsound.DSPParamType
import com.dortaza.fmodsound.DSPType
import com.dortaza.fmodsound.VoiceEffect
import com.google.gson.Gson

import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.customeffect.adapter.CustomModel
import pion.tech.voicechanger.framework.presentation.editvideoeffect.onCustomEffect

fun CustomVideoEffectViewHolder.initRecyclerView(){
    binding.rcvListCustom.layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }
    // Item animations are off, so resubmitting the list after each checkbox or value change does
    // not animate rows.
    binding.rcvListCustom.itemAnimator = null
    binding.rcvListCustom.adapter = adapter

}
fun CustomVideoEffectViewHolder.createListEffect(){
    // Clearing first makes repeated bind() calls yield exactly seven rows instead of appending
    // duplicates.
    listEffect.clear()
    val echoType = DSPType.FMOD_DSP_TYPE_ECHO.type
    // Each DSPParam takes a parameter type code, its starting value from DSPParamType.defaultValue
    // and the display string for the row.
    val echoParams = arrayOf(
        DSPParam(DSPParamType.FMOD_DSP_ECHO_DELAY.type, DSPParamType.FMOD_DSP_ECHO_DELAY.defaultValue, "Delay:"),
        DSPParam(DSPParamType.FMOD_DSP_ECHO_FEEDBACK.type, DSPParamType.FMOD_DSP_ECHO_FEEDBACK.defaultValue, "Feedback:"),
        DSPParam(DSPParamType.FMOD_DSP_ECHO_DRYLEVEL.type, DSPParamType.FMOD_DSP_ECHO_DRYLEVEL.defaultValue, "Dry level:"),
        DSPParam(DSPParamType.FMOD_DSP_ECHO_WETLEVEL.type, DSPParamType.FMOD_DSP_ECHO_WETLEVEL.defaultValue, "Wet level:")
    )
    val echoEffect = DSPEffect(echoType, echoParams, "Echo")

    val flangeType = DSPType.FMOD_DSP_TYPE_FLANGE.type
    val flangeParams = arrayOf(
        DSPParam(DSPParamType.FMOD_DSP_FLANGE_MIX.type, DSPParamType.FMOD_DSP_FLANGE_MIX.defaultValue, "Mix:"),
        DSPParam(DSPParamType.FMOD_DSP_FLANGE_DEPTH.type, DSPParamType.FMOD_DSP_FLANGE_DEPTH.defaultValue, "Depth:"),
        DSPParam(DSPParamType.FMOD_DSP_FLANGE_RATE.type, DSPParamType.FMOD_DSP_FLANGE_RATE.defaultValue, "Rate:")
    )
    val flangeEffect = DSPEffect(flangeType, flangeParams, "Flange")

    val distortionType = DSPType.FMOD_DSP_TYPE_DISTORTION.type
    val distortionParams = arrayOf(
        DSPParam(DSPParamType.FMOD_DSP_DISTORTION_LEVEL.type, DSPParamType.FMOD_DSP_DISTORTION_LEVEL.defaultValue, "Level:")
    )
    val distortionEffect = DSPEffect(distortionType, distortionParams, "Distortion")

    val threeEqType = DSPType.FMOD_DSP_TYPE_THREE_EQ.type
    val threeEqParams = arrayOf(
        DSPParam(DSPParamType.FMOD_DSP_THREE_EQ_LOWGAIN.type, DSPParamType.FMOD_DSP_THREE_EQ_LOWGAIN.defaultValue, "Low:"),
        DSPParam(DSPParamType.FMOD_DSP_THREE_EQ_MIDGAIN.type, DSPParamType.FMOD_DSP_THREE_EQ_MIDGAIN.defaultValue, "Mid:"),
        DSPParam(DSPParamType.FMOD_DSP_THREE_EQ_HIGHGAIN.type, DSPParamType.FMOD_DSP_THREE_EQ_HIGHGAIN.defaultValue, "High:")
    )
    val threeEqEffect = DSPEffect(threeEqType, threeEqParams, "EQ")

    val pitchShiftType = DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type
    val pitchShiftParams = arrayOf(
        DSPParam(DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type, DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.defaultValue, "Level:")
    )
    val pitchShiftEffect = DSPEffect(pitchShiftType, pitchShiftParams, "Pitch Shift")

    val chorusType = DSPType.FMOD_DSP_TYPE_CHORUS.type
    val chorusParams = arrayOf(
        DSPParam(DSPParamType.FMOD_DSP_CHORUS_MIX.type, DSPParamType.FMOD_DSP_CHORUS_MIX.defaultValue, "Mix:"),
        DSPParam(DSPParamType.FMOD_DSP_CHORUS_RATE.type, DSPParamType.FMOD_DSP_CHORUS_RATE.defaultValue, "Rate:"),
        DSPParam(DSPParamType.FMOD_DSP_CHORUS_DEPTH.type, DSPParamType.FMOD_DSP_CHORUS_DEPTH.defaultValue, "Depth:")
    )
    val chorusEffect = DSPEffect(chorusType, chorusParams, "Chorus")

    val reverbType = DSPType.FMOD_DSP_TYPE_SFXREVERB.type
    val reverbParams = arrayOf(
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_DECAYTIME.type, DSPParamType.FMOD_DSP_SFXREVERB_DECAYTIME.defaultValue, "Decay:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_EARLYDELAY.type, DSPParamType.FMOD_DSP_SFXREVERB_EARLYDELAY.defaultValue, "Early delay:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_LATEDELAY.type, DSPParamType.FMOD_DSP_SFXREVERB_LATEDELAY.defaultValue, "Late delay:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_HFREFERENCE.type, DSPParamType.FMOD_DSP_SFXREVERB_HFREFERENCE.defaultValue, "Hf reference:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_HFDECAYRATIO.type, DSPParamType.FMOD_DSP_SFXREVERB_HFDECAYRATIO.defaultValue, "Hf ratio:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_DIFFUSION.type, DSPParamType.FMOD_DSP_SFXREVERB_DIFFUSION.defaultValue, "Diffusion:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_DENSITY.type, DSPParamType.FMOD_DSP_SFXREVERB_DENSITY.defaultValue, "Density:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFFREQUENCY.type, DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFFREQUENCY.defaultValue, "Low frequency:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFGAIN.type, DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFGAIN.defaultValue, "Low gain:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_HIGHCUT.type, DSPParamType.FMOD_DSP_SFXREVERB_HIGHCUT.defaultValue, "High cut:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_EARLYLATEMIX.type, DSPParamType.FMOD_DSP_SFXREVERB_EARLYLATEMIX.defaultValue, "Early late mix:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_WETLEVEL.type, DSPParamType.FMOD_DSP_SFXREVERB_WETLEVEL.defaultValue, "Wet:"),
        DSPParam(DSPParamType.FMOD_DSP_SFXREVERB_DRYLEVEL.type, DSPParamType.FMOD_DSP_SFXREVERB_DRYLEVEL.defaultValue, "Dry:")
    )
    val reverbEffect = DSPEffect(reverbType, reverbParams, "Reverb")

    // This order sets both the row order and the order of active effects in every VoiceEffect
    // built later, since both builders walk listEffect front to back.
    listEffect.add(CustomModel(false, echoEffect))
    listEffect.add(CustomModel(false, flangeEffect))
    listEffect.add(CustomModel(false, distortionEffect))
    listEffect.add(CustomModel(false, threeEqEffect))
    listEffect.add(CustomModel(false, pitchShiftEffect))
    listEffect.add(CustomModel(false, chorusEffect))
    listEffect.add(CustomModel(false, reverbEffect))

    bindToRecyclerView()
}
fun CustomVideoEffectViewHolder.onClickCheckBox(isActive: Boolean, dspEffect: DSPEffect){
    Log.d("CHECBOX", "onClickCheckBox: start")
    // Rows are matched by DSP type alone, and the loop stops at the first match, so at most one
    // row changes per click.
    for (i in listEffect.indices) {
        if (listEffect[i].dspEffect.type == dspEffect.type) {
            // The row is replaced by a copy, but the copy still references the same dspEffect, so
            // parameter values edited earlier are kept across toggles.
            val newObject = listEffect[i].copy(isActive = isActive)
            listEffect[i] = newObject
            Log.d("CHECBOX", "onClickCheckBox: ${Gson().toJson(newObject)}")
            break
        }
    }
    bindToRecyclerView()

    val list = mutableListOf<DSPEffect>()

    // Example: with only Echo and Reverb checked, the list is [echoEffect, reverbEffect]; with
    // nothing checked it is empty and an empty custom effect is still sent to the fragment.
    for (item in listEffect){
        if (item.isActive){
            list.add(item.dspEffect)
        }
    }
    val effect = VoiceEffect("custom", params = list)
    fragment.onCustomEffect(effect)
}
fun CustomVideoEffectViewHolder.bindToRecyclerView(){
    // A new list instance is submitted each time, so the adapter gets a list distinct from the one
    // it already holds even though listEffect stays the same object.
    val list = mutableListOf<CustomModel>()
    list.addAll(listEffect)
    adapter.submitList(list)
}
/**
 * Every row and parameter is scanned with no early exit; an entry changes only when both
 * effectType and paramType match, and a pair that matches nothing leaves listEffect unchanged but
 * still resends the effect.
 */
fun CustomVideoEffectViewHolder.applyListToVoice(effectType: Int, paramType: Int, value: Float){
    for (i in listEffect.indices) {
        for (j in 0 until listEffect[i].dspEffect.params.size) {
            if (listEffect[i].dspEffect.type == effectType && listEffect[i].dspEffect.params[j].type == paramType) {
                // The params array is changed in place with a copied DSPParam. For example, the
                // Flange type with its Rate type and value 2.0 replaces only the Rate entry of the
                // Flange row. isActive is not touched, so a value set on an unchecked effect is
                // kept for when it is checked.
                listEffect[i].dspEffect.params[j] = listEffect[i].dspEffect.params[j].copy(value = value)
            }
        }
    }

    // As in onClickCheckBox, the custom effect is rebuilt from all active rows, not only the
    // edited one.
    val list = mutableListOf<DSPEffect>()

    for (item in listEffect){
        if (item.isActive){
            list.add(item.dspEffect)
        }
    }
    val effect = VoiceEffect("custom", params = list)
    fragment.onCustomEffect(effect)
}
