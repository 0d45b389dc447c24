/*
 * Represents singer-list loading as one of four states, where only Success carries data: the
 * singers.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect

import pion.tech.voicechanger.framework.network.getAllSingerModel.Singer

sealed class GetAllSingerUiState {
    object None : GetAllSingerUiState()
    object Standby : GetAllSingerUiState()
    object Error : GetAllSingerUiState()
    data class Success(val listSinger: List<Singer>) : GetAllSingerUiState()
}
