/*
 * Checks that a VoiceEffect and its chain of DSP effects come back equal after being written to
 * and read from an Android Parcel, including names, null and empty fields. It also pins DSPEffect
 * equality to the type and parameters, not to the effect's name.
 */
package com.dortaza.fmodsound

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceEffectParcelTest {

    /**
     * Rewinds to position 0 before reading, since writing leaves the position at the end. recycle
     * in finally returns the parcel even when a read throws.
     */
    private fun roundTrip(effect: VoiceEffect): VoiceEffect {
        val parcel = Parcel.obtain()
        try {
            effect.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return VoiceEffect.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun effectChainSurvivesParcel() {
        val effect = VoiceEffect(
            name = "Monster", speed = 0.8f, ambientSoundName = "monster",
            ambientSoundPath = "ambientSound/monster.m4a", volumeVoice = 0.7f, volumeAmbientSound = 0.3f,
            thumbnail = 42,
            params = listOf(
                DSPEffect(DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(DSPParam(0, 0.6f, "pitch")), "pitch shift"),
                DSPEffect(DSPType.FMOD_DSP_TYPE_ECHO.type, arrayOf(DSPParam(0, 300f, "delay"), DSPParam(1, 40f, "feedback")), "echo")
            )
        )
        val back = roundTrip(effect)
        assertEquals(effect, back)
        // Equality ignores the effect names, so they are checked separately to prove they are
        // written too.
        assertEquals(listOf("pitch shift", "echo"), back.params.map { it.nameEffect })
        assertEquals(listOf("delay", "feedback"), back.params[1].params.map { it.nameParam })
        // A null thumbnail and an empty params list must also survive the round trip.
        assertEquals(null, roundTrip(effect.copy(thumbnail = null, params = emptyList())).thumbnail)
    }

    @Test
    fun effectEqualityIgnoresNameButNotParams() {
        val a = DSPEffect(1, arrayOf(DSPParam(0, 1f)), "a")
        val b = DSPEffect(1, arrayOf(DSPParam(0, 1f)), "b")
        // Equal despite different names, so the name must stay out of both equals and hashCode.
        // The two inequalities show that a parameter value and the type do count.
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, DSPEffect(1, arrayOf(DSPParam(0, 2f)), "a"))
        assertNotEquals(a, DSPEffect(2, arrayOf(DSPParam(0, 1f)), "a"))
    }
}
