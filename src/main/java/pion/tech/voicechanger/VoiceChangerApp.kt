/*
 * The application class; its base builds and holds the component.
 */
package pion.tech.voicechanger

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class VoiceChangerApp : Hilt_VoiceChangerApp()
