/*
 * Holds a saved-audio list and a callback, and hands the list to the callback when invoked.
 */
package pion.tech.voicechanger.framework.presentation.common

import kotlinx.coroutines.CoroutineScope
import pion.tech.voicechanger.business.domain.AudioMediaModel

internal class AllSavedAudioDoneFirst(
    val onGetDone: (List<AudioMediaModel>) -> Unit,
    val listAllMedia: List<AudioMediaModel>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onGetDone(listAllMedia)
    }
}
