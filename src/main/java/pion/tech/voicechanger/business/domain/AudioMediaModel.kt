/*
 * Describes one audio item with mutable playing and selection flags.
 */
package pion.tech.voicechanger.business.domain

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation for Bundle passing.
 */
@Parcelize
data class AudioMediaModel(
    val id: Long,
    val name: String,
    val uri: Uri,
    val path: String,
    val duration: Long = 0L,
    val timeCreate: Long = 0L,
    var isPlaying: Boolean = false,
    var isSelect: Boolean = false,
) : Parcelable
