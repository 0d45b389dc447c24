/*
 * Wraps a voice edit session with mutable finish, failure, processing and progress state.
 */
package pion.tech.voicechanger.business.domain

data class SessionVoiceChanger(
    val sessionModel: VoiceEditSessionModel,
    var isFinish :Boolean = false,
    var isFailed :Boolean = false,
    var isProcess :Boolean = false,
    var progress :Int = 0
)
