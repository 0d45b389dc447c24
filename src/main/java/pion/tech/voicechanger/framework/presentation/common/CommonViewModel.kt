/*
 * Holds state shared across the app's screens: the singer list fetched over the network, a
 * built-in catalogue of voice effects, and the list of voice edit sessions for the audio being
 * edited. Network and media loading run in viewModelScope on Dispatchers.IO, each with a
 * CoroutineExceptionHandler. Results come back through the getAllSingerUiState flow or through the
 * onGetDone callbacks handed to the loaders. The effect list and the session list are plain
 * mutable lists that fill only on explicit calls, so getAllVoiceEffect must run before
 * listAllVoiceEffect holds anything, and createListEditSession must run before the session update
 * methods have entries to change. The selection properties for the chosen effect, singer and
 * current sessions are stored here but never assigned by this class.
 */
package pion.tech.voicechanger.framework.presentation.common

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortaza.fmodsound.DSPEffect
import com.dortaza.fmodsound.DSPParam
import com.dortaza.fmodsound.DSPParamType
import com.dortaza.fmodsound.DSPType
import com.dortaza.fmodsound.VoiceEffect
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.AudioMediaModel
import pion.tech.voicechanger.business.domain.VideoEditSessionModel
import pion.tech.voicechanger.business.domain.VideoMediaModel
import pion.tech.voicechanger.business.domain.VoiceEditSessionModel
import pion.tech.voicechanger.framework.network.ApiInterface
import pion.tech.voicechanger.framework.network.getAllSingerModel.Singer
import pion.tech.voicechanger.framework.presentation.editaudioeffect.GetAllSingerUiState
import pion.tech.voicechanger.framework.presentation.common.getAllSavedAudio as loadAllSavedAudio
import pion.tech.voicechanger.framework.presentation.common.getAllSavedVideo as loadAllSavedVideo

/**
 * Hilt provides this with an ApiInterface. As a ViewModel, its viewModelScope coroutines are
 * cancelled when it is cleared, which stops any singer fetch or media load still running.
 */
@HiltViewModel
class CommonViewModel @Inject constructor(
    private val apiInterface: ApiInterface
) : ViewModel() {
    /**
     * Only getAllSinger uses this handler. Any exception from the request sets the state back to
     * None instead of leaving it at Standby, and the error is neither logged nor rethrown.
     */
    private val handlerSinger = CoroutineExceptionHandler { _, _ ->
        getAllSingerUiState.value = GetAllSingerUiState.None
    }

    /**
     * Starts as null and is never written in this class. Because the flow is exposed as mutable,
     * anything holding this ViewModel can both set and observe it.
     */
    val currentSingerDownloadFileAudioSuccess: MutableStateFlow<Singer?> =
        MutableStateFlow(null)
    /**
     * A successful fetch moves the state None → Standby → Success(list), and a failed one moves it
     * None → Standby → None. Observers can read .value or collect the flow.
     */
    val getAllSingerUiState: MutableStateFlow<GetAllSingerUiState> = MutableStateFlow(
        GetAllSingerUiState.None
    )

    /**
     * Each call launches its own request and calls are not merged, so if two overlap, whichever
     * finishes last sets the final state.
     */
    fun getAllSinger() {
        // The network call runs on the IO dispatcher. Writing a MutableStateFlow value from that
        // thread is allowed because MutableStateFlow is thread-safe.
        viewModelScope.launch(Dispatchers.IO + handlerSinger) {
            // Set before the request so observers can show a pending state while it runs.
            getAllSingerUiState.value = GetAllSingerUiState.Standby
            // If this call throws, the lines below never run and handlerSinger turns the state
            // back to None.
            val response = apiInterface.getAllSinger()
            val singers = mutableListOf<Singer>()
            // A fixed entry built with "None" among its fields goes in ahead of the server data.
            // Success therefore always holds one more item than response.data: three singers from
            // the server give a list of four, with this entry at index 0.
            singers.add(Singer("", 0, "", "", "", mutableListOf(), "", "None", "", ""))
            // Server order is kept as returned, with no sorting or de-duplication.
            singers.addAll(response.data)

            // The mutable list is passed into Success as it is, without a copy.
            getAllSingerUiState.value = GetAllSingerUiState.Success(singers)
        }
    }

    /**
     * Never assigned in this class, so it stays null until a caller sets it.
     */
    var mainEffectSelected: VoiceEffect? = null
    /**
     * Like mainEffectSelected, this is only stored here and stays null until a caller sets it.
     */
    var currentSingerSelected: Singer? = null
    /**
     * Empty until getAllVoiceEffect runs. Its order is the order in which that method adds
     * entries, with the None entry and its empty DSP list at index 0. The val holds one list
     * instance for the ViewModel's whole life, so a caller holding it sees each rebuild.
     */
    val listAllVoiceEffect: MutableList<VoiceEffect> = mutableListOf()
    /**
     * Shared by all four media loaders. A failure only prints its stack trace and is swallowed.
     * This class never calls onGetDone itself, so after a failure the caller gets no callback
     * unless the loader called it before throwing.
     */
    val getAudioHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    fun getAllVoiceEffect() {
        listAllVoiceEffect.clear()
        listAllVoiceEffect.add(
            VoiceEffect(
                "None",
                0f,
                null,
                null,
                0f,
                0f,
                R.drawable.img_effect_thumbnail_none,
                listOf()
            )
        )
        // add monster effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Monster",
                0.8f,
                "monster.m4a",
                "file:///android_asset/${VoiceEffect.AMBIENT_SOUND_FOLDER}/monster.m4a",
                0f,
                0f,
                R.drawable.img_effect_thumbnail_monster,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_FLANGE.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_FLANGE_MIX.type,
                                74f
                            ),
                            DSPParam(DSPParamType.FMOD_DSP_FLANGE_DEPTH.type, 0.95f),
                            DSPParam(DSPParamType.FMOD_DSP_FLANGE_RATE.type, 4.8f)
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_DISTORTION.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_DISTORTION_LEVEL.type,
                                0f
                            )
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                                1.55f
                            )
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_CHORUS.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_CHORUS_MIX.type,
                                100f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_CHORUS_RATE.type,
                                20f
                            ),
                            DSPParam(DSPParamType.FMOD_DSP_CHORUS_DEPTH.type, 23f)
                        )
                    )
                )
            )
        )
        // add alien effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Alien",
                0f,
                "alien.m4a",
                "file:///android_asset/${VoiceEffect.AMBIENT_SOUND_FOLDER}/alien.m4a",
                0f,
                0f,
                R.drawable.img_effect_thumbnail_alien,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_ECHO.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_DELAY.type,
                                500f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_FEEDBACK.type,
                                0f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_DRYLEVEL.type,
                                -0.8f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_WETLEVEL.type,
                                -0.8f
                            ),
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_FLANGE.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_FLANGE_MIX.type,
                                50f
                            ),
                            DSPParam(DSPParamType.FMOD_DSP_FLANGE_DEPTH.type, 1f),
                            DSPParam(DSPParamType.FMOD_DSP_FLANGE_RATE.type, 3.2f)
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_THREE_EQ.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_LOWGAIN.type,
                                0f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_MIDGAIN.type,
                                0f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_HIGHGAIN.type,
                                10f
                            ),
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                                1.37f
                            )
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_CHORUS.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_CHORUS_MIX.type,
                                50f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_CHORUS_RATE.type,
                                11.8f
                            ),
                            DSPParam(DSPParamType.FMOD_DSP_CHORUS_DEPTH.type, 45f)
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_SFXREVERB.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_DECAYTIME.type,
                                9406f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_EARLYDELAY.type,
                                106f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_LATEDELAY.type,
                                68f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_HFREFERENCE.type,
                                14006f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_HFDECAYRATIO.type,
                                100f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_DIFFUSION.type,
                                49.6f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_DENSITY.type,
                                82f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFFREQUENCY.type,
                                715.8f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFGAIN.type,
                                4.3199997f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_HIGHCUT.type,
                                20000f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_EARLYLATEMIX.type,
                                50f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_WETLEVEL.type,
                                -6f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_DRYLEVEL.type,
                                3f
                            ),
                        )
                    )
                )
            )
        )
        // add dark soul effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Dark Soul",
                0.875f,
                "sauron.m4a",
                "file:///android_asset/${VoiceEffect.AMBIENT_SOUND_FOLDER}/sauron.m4a",
                0f,
                0f,
                R.drawable.img_effect_thumbnail_dark_soul,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_ECHO.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_DELAY.type,
                                60.94f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_FEEDBACK.type,
                                0f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_DRYLEVEL.type,
                                -0.8f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_WETLEVEL.type,
                                -0.8f
                            ),
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                                0.605f
                            )
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_SFXREVERB.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_DECAYTIME.type,
                                9406f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_EARLYDELAY.type,
                                106f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_LATEDELAY.type,
                                68f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_HFREFERENCE.type,
                                14006f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_HFDECAYRATIO.type,
                                100f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_DIFFUSION.type,
                                49.6f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_DENSITY.type,
                                82f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFFREQUENCY.type,
                                715.8f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_LOWSHELFGAIN.type,
                                4.3199997f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_HIGHCUT.type,
                                20000f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_EARLYLATEMIX.type,
                                50f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_WETLEVEL.type,
                                -6f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_SFXREVERB_DRYLEVEL.type,
                                3f
                            ),
                        )
                    )
                )
            )
        )
        // add girl effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Girl",
                0f,
                null,
                null,
                0f,
                0f,
                R.drawable.img_effect_thumbnail_girl,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_FLANGE.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_FLANGE_MIX.type,
                                19f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_FLANGE_DEPTH.type,
                                0.475299978256226f
                            ),
                            DSPParam(DSPParamType.FMOD_DSP_FLANGE_RATE.type, 19.2f)
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                                1.4f
                            )
                        )
                    )
                )
            )
        )
        // add boy effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Boy",
                0f,
                null,
                null,
                0f,
                0f,
                R.drawable.img_effect_thumbnail_boy,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                                1.83f
                            )
                        )
                    )
                )
            )
        )
        // add man effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Man",
                1.175f,
                null,
                null,
                0f,
                0f,
                R.drawable.img_effect_thumbnail_man,
                listOf(

                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_DISTORTION.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_DISTORTION_LEVEL.type,
                                0f
                            )
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_THREE_EQ.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_LOWGAIN.type,
                                0f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_MIDGAIN.type,
                                3.0f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_HIGHGAIN.type,
                                0.5f
                            ),
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                                0.75f
                            )
                        )
                    )
                )
            )
        )
        // add old woman effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Old Woman",
                0.785f,
                null,
                null,
                0f,
                0f,
                R.drawable.img_effect_thumbnail_old_woman,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                                1.50f
                            )
                        )
                    )
                )
            )
        )
        // add old man effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Old Man",
                0.785f,
                null,
                null,
                0f,
                0f,
                R.drawable.img_effect_thumbnail_old_man,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                                0.83f
                            )
                        )
                    )
                )
            )
        )
        // add giant effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Giant",
                0f,
                null,
                null,
                0f,
                0f,
                R.drawable.img_effect_thumbnail_giant,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_ECHO.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_DELAY.type,
                                61f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_FEEDBACK.type,
                                75f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_DRYLEVEL.type,
                                -0.8f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_WETLEVEL.type,
                                -0.8f
                            ),
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                                0.5f
                            )
                        )
                    )
                )
            )
        )
        // add optimus effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Optimus",
                0.875f,
                "transformer.m4a",
                "file:///android_asset/${VoiceEffect.AMBIENT_SOUND_FOLDER}/transformer.m4a",
                0f,
                0f,
                R.drawable.img_effect_thumbnail_optimus,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_ECHO.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_DELAY.type,
                                160.84f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_FEEDBACK.type,
                                13f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_DRYLEVEL.type,
                                -61f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_WETLEVEL.type,
                                -0.8f
                            ),
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_FLANGE.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_FLANGE_MIX.type,
                                81f
                            ),
                            DSPParam(DSPParamType.FMOD_DSP_FLANGE_DEPTH.type, 1f),
                            DSPParam(DSPParamType.FMOD_DSP_FLANGE_RATE.type, 1f)
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_THREE_EQ.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_LOWGAIN.type,
                                8.5f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_MIDGAIN.type,
                                10f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_HIGHGAIN.type,
                                5f
                            ),
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_PITCHSHIFT.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_PITCHSHIFT_PITCH.type,
                                0.59f
                            )
                        )
                    )
                )
            )
        )
        // add karaoke effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Karaoke",
                0f,
                null,
                null,
                0f,
                0f,
                R.drawable.img_effect_thumbnail_karaoke,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_ECHO.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_DELAY.type,
                                50.949997f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_FEEDBACK.type,
                                35f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_DRYLEVEL.type,
                                0f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_ECHO_WETLEVEL.type,
                                0f
                            ),
                        )
                    ),
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_THREE_EQ.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_LOWGAIN.type,
                                -5.5f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_MIDGAIN.type,
                                1f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_THREE_EQ_HIGHGAIN.type,
                                10f
                            ),
                        )
                    )
                )
            )
        )
        // add vlog style effect
        listAllVoiceEffect.add(
            VoiceEffect(
                "Vlog style",
                0f,
                null,
                null,
                0f,
                0f,
                R.drawable.img_effect_thumbnail_vlog,
                listOf(
                    DSPEffect(
                        DSPType.FMOD_DSP_TYPE_FLANGE.type, arrayOf(
                            DSPParam(
                                DSPParamType.FMOD_DSP_FLANGE_MIX.type,
                                91f
                            ),
                            DSPParam(
                                DSPParamType.FMOD_DSP_FLANGE_DEPTH.type,
                                .2f
                            ),
                            DSPParam(DSPParamType.FMOD_DSP_FLANGE_RATE.type, 17.2f)
                        )
                    )
                )
            )
        )
    }

    // audio & video
    var currentVideoEditSession: VideoEditSessionModel? = null
    /**
     * Kept apart from listAllVoiceEditSession, so neither updateSessionInList nor
     * updateListAllVoiceEditSessionWithNewAudio changes this reference.
     */
    var currentVoiceEditSession: VoiceEditSessionModel? = null
    /**
     * A var because updateListAllVoiceEditSessionWithNewAudio replaces it with a new list. Every
     * other method changes the current list in place.
     */
    private var listAllVoiceEditSession: MutableList<VoiceEditSessionModel> = mutableListOf()

    /**
     * Returns the live list, not a copy, and it is read-only only through its type. Later clear,
     * add or updateSessionInList calls show up through the returned reference. After
     * updateListAllVoiceEditSessionWithNewAudio, however, the field points to a new list, and a
     * reference returned earlier keeps the old entries.
     */
    fun getAllVoiceEditSession(): List<VoiceEditSessionModel> {
        return listAllVoiceEditSession
    }

    /**
     * Empties the list in place and leaves currentVoiceEditSession and currentVideoEditSession as
     * they were.
     */
    fun clearAllSession() {
        listAllVoiceEditSession.clear()
    }

    /**
     * Rebuilds the session list from listMedia, with one new session per audio item, ordered by
     * audio id.
     */
    fun createListEditSession(listMedia: List<AudioMediaModel>) {
        // Clearing first makes the result depend only on listMedia, so calling this twice with the
        // same input gives the same list, not a doubled one.
        clearAllSession()

        // Each session starts with its second field null. Duplicates in listMedia become duplicate
        // sessions, and an empty listMedia leaves the list empty.
        listMedia.forEach {
            listAllVoiceEditSession.add(VoiceEditSessionModel(it, null))
        }

        // Lists of zero or one item are left as they are.
        if (listAllVoiceEditSession.size > 1) {
            // Sorts ascending by audioMedia.id. sortWith is stable, so items with equal ids keep
            // their input order; ids 7, 3, 5 come out as 3, 5, 7.
            listAllVoiceEditSession.sortWith(compareBy<VoiceEditSessionModel> { it.audioMedia.id })
        }
    }

    /**
     * Matches on audioMedia.path, not on id, and replaces every entry with that path instead of
     * stopping at the first. If no path matches, nothing changes and the session is not appended.
     */
    fun updateSessionInList(session: VoiceEditSessionModel) {
        // 0..<size runs from 0 to size - 1. The loop only assigns by index and never adds or
        // removes, so the size stays fixed while it runs.
        for (i in 0..<listAllVoiceEditSession.size) {
            // Paths are compared with ==, which for strings means equal content, not the same
            // object.
            if (listAllVoiceEditSession[i].audioMedia.path == session.audioMedia.path) {
                listAllVoiceEditSession[i] = session
            }
        }
    }

    /**
     * Returns at once. The video list arrives later through onGetDone, which goes to the loader
     * unchanged along with a context that may be null.
     */
    fun getAllSavedVideo(context: Context?, onGetDone: (List<VideoMediaModel>) -> Unit) {
        // As the audio loaders below: cancelled with the ViewModel, and errors go to getAudioHandler.
        viewModelScope.launch(Dispatchers.IO + getAudioHandler) {
            // The import alias is needed because, inside this member, a plain call to
            // getAllSavedVideo with the same arguments would resolve to this member rather than
            // the top-level function of the same name, so it would launch itself again.
            loadAllSavedVideo(context, onGetDone)
        }
    }

    /**
     * Returns at once, like getAllSavedVideo, but hands off to a different loader.
     */
    fun getAllVideoMedia(
        context: Context?,
        onGetDone: (List<VideoMediaModel>) -> Unit,
    ) {
        // Same as getAllSavedVideo: cancelled with the ViewModel, and errors are only logged.
        viewModelScope.launch(Dispatchers.IO + getAudioHandler) {
            // Called by its plain name with no import alias, since no member of this class shares
            // that name.
            loadAllVideoMedia(context, onGetDone)
        }
    }

    /**
     * Returns immediately. The audio list comes back through onGetDone from the loader, and none
     * of the loading runs on the caller's thread.
     */
    fun getAllSavedAudio(context: Context?, onGetDone: (List<AudioMediaModel>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO + getAudioHandler) {
            // The alias here has the same reason as for videos: a plain getAllSavedAudio call
            // inside this member would resolve to the member itself instead of the top-level
            // loader.
            loadAllSavedAudio(context, onGetDone)
        }
    }

    /**
     * Unlike the other three loaders, this one works through an AllAudioMediaLoader object instead
     * of a function.
     */
    fun getAllAudioMedia(
        context: Context?,
        onGetDone: (List<AudioMediaModel>) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO + getAudioHandler) {
            // A new loader instance is made for each call, so no loader state carries over between
            // loads. Context and callback go in through the constructor before load() runs.
            AllAudioMediaLoader(context, onGetDone).load()
        }
    }

    /**
     * Points every session holding the old audio at the new audio, matched by id.
     * currentVoiceEditSession is not touched.
     */
    fun updateListAllVoiceEditSessionWithNewAudio(
        oldAudioMediaModel: AudioMediaModel,
        newAudioMediaModel: AudioMediaModel,
    ) {
        // map builds a new list in the same order, and that list replaces the field. The list is
        // not sorted again, even if the new audio's id would sort elsewhere.
        listAllVoiceEditSession = listAllVoiceEditSession.map {
            // Matches on id, while updateSessionInList matches on path. Every session whose audio
            // id equals the old one is updated: with sessions of ids 1, 2, 2 and an old id of 2,
            // the last two end up holding newAudioMediaModel.
            if (oldAudioMediaModel.id == it.audioMedia.id) {
                // copy with a named audioMedia argument keeps the session's other properties and
                // changes only its audio.
                it.copy(audioMedia = newAudioMediaModel)
            } else {
                // Sessions that do not match are reused as the same objects, not copied.
                it
            }
        }.toMutableList()
    }
}
