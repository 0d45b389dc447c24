/*
 * Lists every tunable effect parameter with its index within its effect, allowed range, default
 * and unit label. Type numbers restart at 0 for each effect, so a type value only names a
 * parameter together with its effect. DSPType groups these entries by effect.
 */
package com.dortaza.fmodsound

/**
 * For every entry, defaultValue lies within minValue..maxValue, sometimes at an end. For example,
 * FMOD_DSP_FLANGE_DEPTH defaults to its maximum 1.0, and FMOD_DSP_SFXREVERB_WETLEVEL allows -80 to
 * 20 dB with a default of -6. unit is only a label, and "none" marks a unitless value such as the
 * pitch ratio 0.5 to 2.0.
 */
enum class DSPParamType(val type : Int, val minValue : Float, val maxValue : Float, val defaultValue : Float, val unit : String) {

    FMOD_DSP_ECHO_DELAY
    (0, 1.0f, 1000.0f, 500.0f, "ms"),
    FMOD_DSP_ECHO_FEEDBACK
    (1, 0.0f, 100.0f, 50.0f, "%"),
    FMOD_DSP_ECHO_DRYLEVEL
    (2, -80.0f, 10.0f, 0.0f, "dB"),
    FMOD_DSP_ECHO_WETLEVEL
    (3, -80.0f, 10.0f, 0.0f, "dB"),

    FMOD_DSP_FLANGE_MIX
    (0, 0.0f, 100.0f, 50.0f, "%"),
    FMOD_DSP_FLANGE_DEPTH
    (1, 0.01f, 1.0f, 1.0f, "%"),
    FMOD_DSP_FLANGE_RATE
    (2, 0.0f, 20.0f, 1.0f, "Hz"),

    FMOD_DSP_DISTORTION_LEVEL
    (0, 0.0f, 1.0f, 0.5f, "%"),

    FMOD_DSP_THREE_EQ_LOWGAIN
    (0, -40.0f, 10.0f, 0.0f, "dB"),
    FMOD_DSP_THREE_EQ_MIDGAIN
    (1, -40.0f, 10.0f, 0.0f, "dB"),
    FMOD_DSP_THREE_EQ_HIGHGAIN
    (2, -40.0f, 10.0f, 0.0f, "dB"),

    FMOD_DSP_PITCHSHIFT_PITCH
    (0, 0.5f, 2.0f, 1.0f, "none"),

    FMOD_DSP_CHORUS_MIX
    (0, 0.0f, 100.0f, 50.0f, "%"),
    FMOD_DSP_CHORUS_RATE
    (1, 0.0f, 20.0f, 0.8f, "Hz"),
    FMOD_DSP_CHORUS_DEPTH
    (2, 0.0f, 100.0f, 3.0f, "ms"),

    FMOD_DSP_SFXREVERB_DECAYTIME
    (0, 100.0f, 10000.0f, 1500.0f, "ms"),
    FMOD_DSP_SFXREVERB_EARLYDELAY
    (1, 0.0f, 200.0f, 20.0f, "ms"),
    FMOD_DSP_SFXREVERB_LATEDELAY
    (2, 0.0f, 100.0f, 40.0f, "ms"),
    FMOD_DSP_SFXREVERB_HFREFERENCE
    (3, 20.0f, 20000.0f, 5000.0f, "Hz"),
    FMOD_DSP_SFXREVERB_HFDECAYRATIO
    (4, 10.0f, 100.0f, 50.0f, "%"),
    FMOD_DSP_SFXREVERB_DIFFUSION
    (5, 10.0f, 100.0f, 50.0f, "%"),
    FMOD_DSP_SFXREVERB_DENSITY
    (6, 10.0f, 100.0f, 50.0f, "%"),
    FMOD_DSP_SFXREVERB_LOWSHELFFREQUENCY
    (7, 20.0f, 1000.0f, 250.0f, "Hz"),
    FMOD_DSP_SFXREVERB_LOWSHELFGAIN
    (8, -36.0f, 12.0f, 0.0f, "dB"),
    FMOD_DSP_SFXREVERB_HIGHCUT
    (9, 20.0f, 20000.0f, 20000.0f, "Hz"),
    FMOD_DSP_SFXREVERB_EARLYLATEMIX
    (10, 0.0f, 100.0f, 50.0f, "%"),
    FMOD_DSP_SFXREVERB_WETLEVEL
    (11, -80.0f, 20.0f, -6.0f, "dB"),
    FMOD_DSP_SFXREVERB_DRYLEVEL
    (12, -80.0f, 20.0f, 0.0f, "dB")
}
