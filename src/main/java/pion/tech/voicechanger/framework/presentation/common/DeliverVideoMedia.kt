/*
 * Passes the given video list unchanged to the callback, synchronously on the caller's thread.
 */
package pion.tech.voicechanger.framework.presentation.common

import pion.tech.voicechanger.business.domain.VideoMediaModel

fun deliverVideoMedia(onGetDone: (List<VideoMediaModel>) -> Unit, listAllMedia: List<VideoMediaModel>) {
    onGetDone(listAllMedia)
}
