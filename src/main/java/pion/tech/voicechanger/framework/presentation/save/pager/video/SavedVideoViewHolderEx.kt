/*
 * Extension functions for the saved-video page holder. initRecyclerView sets up rcvVideo with the
 * holder's adapter, and getAllVideo asks for the storage permission that fits the API level and,
 * once granted, loads saved videos through the fragment's commonViewModel into listAllSavedVideo.
 * bindListToRecyclerView then submits a copy of that list, and onVideoClicked hands a video to an
 * external player. listAllSavedVideo belongs to the holder and is refilled in full on each load.
 */
package pion.tech.voicechanger.framework.presentation.save.pager.video

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import com.permissionx.guolindev.PermissionX
import pion.datlt.libads.AdsController
import pion.tech.voicechanger.business.domain.VideoMediaModel

/**
 * A fresh copy is submitted because ListAdapter ignores a list that is the same reference as its
 * current one.
 */
fun SavedVideoViewHolder.bindListToRecyclerView() {
    val newList = mutableListOf<VideoMediaModel>()
    newList.addAll(listAllSavedVideo)
    adapter.submitList(newList)
}

fun SavedVideoViewHolder.getAllVideo(
) {
    // Nothing loads while the fragment has no activity, since requireActivity would throw.
    fragment.activity?.let {
        // From API 33 videos need READ_MEDIA_VIDEO instead of READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ (API 33 trở lên)
            PermissionX.init(fragment.requireActivity())
                .permissions(Manifest.permission.READ_MEDIA_VIDEO)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // Videos load only when the permission is granted; on denial the list
                        // stays as it was.
                        fragment.commonViewModel.getAllSavedVideo(context) {
                            // Clearing before addAll replaces the list, so repeated loads do not
                            // duplicate rows.
                            listAllSavedVideo.clear()
                            listAllSavedVideo.addAll(it)
                            bindListToRecyclerView()
                        }
                    }
                }
        } else {
            // Android 12 trở xuống
            PermissionX.init(fragment.requireActivity())
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // The same load as the API 33 branch; only the requested permission
                        // differs.
                        fragment.commonViewModel.getAllSavedVideo(context) {
                            listAllSavedVideo.clear()
                            listAllSavedVideo.addAll(it)
                            bindListToRecyclerView()
                        }
                    }
                }
        }
    }
}

fun SavedVideoViewHolder.initRecyclerView() {
    binding.rcvVideo.layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }
    // No item animator, so resubmitted lists appear without change animations.
    binding.rcvVideo.itemAnimator = null
    binding.rcvVideo.adapter = adapter
}

fun SavedVideoViewHolder.onVideoClicked(videoMediaModel: VideoMediaModel) {
    // If no app handles the intent, the exception is swallowed and the tap does nothing.
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The MIME type is always video/mp4, so the apps offered are those that accept that
            // type.
            setDataAndType(videoMediaModel.uri, "video/mp4") // Đặt URI và kiểu MIME của video
        }
        // Open ads are blocked before leaving for the external player.
        AdsController.blockOpenAds = true
        context.startActivity(intent)
        
    } catch (e: Exception) {
    
    }
}
