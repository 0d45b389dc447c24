/*
 * Describes one video item with width, height and mutable playing and selection flags; it is not
 * Parcelable.
 */
package pion.tech.voicechanger.business.domain

import android.net.Uri

data class VideoMediaModel(
    val id: Long,
    val name: String,
    val uri: Uri,
    val path: String,
    val duration: Long = 0L,
    val width: Int = 0,
    val height: Int = 0,
    val timeCreate: Long = 0L,
    var isPlaying: Boolean = false,
    var isSelect: Boolean = false,
)
