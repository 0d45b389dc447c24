// Stand-in for the native FMOD audio engine (com.dortaza.fmodsound.FmodSound). For now only the
// start and release calls; the player and renderer members are added to this object later.
package com.dortaza.fmodsound

object FmodSound {
    fun initFmod() {}

    fun releaseFmod() {}
}
