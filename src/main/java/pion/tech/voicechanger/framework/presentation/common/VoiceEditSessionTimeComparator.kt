/*
 * Orders voice edit sessions by the timeCreate of their audio media, ascending, so older sessions
 * come first.
 */
package pion.tech.voicechanger.framework.presentation.common

import pion.tech.voicechanger.business.domain.VoiceEditSessionModel

class VoiceEditSessionTimeComparator : Comparator<VoiceEditSessionModel> {
    override fun compare(o1: VoiceEditSessionModel, o2: VoiceEditSessionModel): Int =
        compareValues(o1.audioMedia.timeCreate, o2.audioMedia.timeCreate)
}
