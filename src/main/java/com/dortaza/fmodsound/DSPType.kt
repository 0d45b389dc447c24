/*
 * Maps each effect kind to a numeric type, 0 through 6 in declaration order, and to the ordered
 * list of DSPParamType entries that effect accepts. Within every list, position i holds the
 * parameter whose type is i, so a parameter's type number can be used as an index into listParam.
 */
package com.dortaza.fmodsound

/**
 * Example: FMOD_DSP_TYPE_SFXREVERB has type 6 and 13 parameters. listParam[11] is
 * FMOD_DSP_SFXREVERB_WETLEVEL with type 11, and listParam[12] is FMOD_DSP_SFXREVERB_DRYLEVEL with
 * type 12. Each single-parameter effect, distortion and pitch shift, holds just type 0.
 */
enum class DSPType(val type : Int, val listParam : List<DSPParamType>) {

    FMOD_DSP_TYPE_ECHO
    (0,
            listOf(
                    DSPParamType.FMOD_DSP_ECHO_DELAY,
                    DSPParamType.FMOD_DSP_ECHO_FEEDBACK,
                    DSPParamType.FMOD_DSP_ECHO_DRYLEVEL,
                    DSPParamType.FMOD_DSP_ECHO_WETLEVEL)),

    FMOD_DSP_TYPE_FLANGE
    (1,
            listOf(
                    DSPParamType.FMOD_DSP_FLANGE_MIX,
                    DSPParamType.FMOD_DSP_FLANGE_DEPTH,
                    DSPParamType.FMOD_DSP_FLANGE_RATE)),

    FMOD_DSP_TYPE_DISTORTION
    (2,
            listOf(
                    DSPParamType.FMOD_DSP_DISTORTION_LEVEL)),

    FMOD_DSP_TYPE_THREE_EQ
    (3,
            listOf(
                    DSPParamType.FMOD_DSP_THREE_EQ_LOWGAIN,
                    DSPParamType.FMOD_DSP_THREE_EQ_MIDGAIN,
                    DSPParamType.FMOD_DSP_THREE_EQ_HIGHGAIN)),

    FMOD_DSP_TYPE_PITCHSHIFT
    (4,
            listOf(
                    DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH)),

    FMOD_DSP_TYPE_CHORUS
    (5,
            listOf(
                    DSPParamType.FMOD_DSP_CHORUS_MIX,
                    DSPParamType.FMOD_DSP_CHORUS_RATE,
                    DSPParamType.FMOD_DSP_CHORUS_DEPTH)),

    FMOD_DSP_TYPE_SFXREVERB
    (6,
            listOf(
                    DSPParamType.FMOD_DSP_SFXREVERB_DECAYTIME,
                    DSPParamType.FMOD_DSP_SFXREVERB_EARLYDELAY,
                    DSPParamType.FMOD_DSP_SFXREVERB_LATEDELAY,
                    DSPParamType.FMOD_DSP_SFXREVERB_HFREFERENCE,
                    DSPParamType.FMOD_DSP_SFXREVERB_HFDECAYRATIO,
                    DSPParamType.FMOD_DSP_SFXREVERB_DIFFUSION,
                    DSPParamType.FMOD_DSP_SFXREVERB_DENSITY,
                    DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFFREQUENCY,
                    DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFGAIN,
                    DSPParamType.FMOD_DSP_SFXREVERB_HIGHCUT,
                    DSPParamType.FMOD_DSP_SFXREVERB_EARLYLATEMIX,
                    DSPParamType.FMOD_DSP_SFXREVERB_WETLEVEL,
                    DSPParamType.FMOD_DSP_SFXREVERB_DRYLEVEL))
}
