/*
 * Receives playback state: whether playing, current position and total duration.
 */
package com.dortaza.fmodsound

interface FmodPlayerCallback{
    fun onPlayerUpdate(isPlaying: Boolean, position: Int, duration: Int)
}
