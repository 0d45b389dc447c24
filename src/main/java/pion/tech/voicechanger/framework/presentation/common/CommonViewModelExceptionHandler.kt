/*
 * Coroutine exception handler bound to one CommonViewModel. It logs the uncaught exception and
 * prints its stack trace, then sets that model's getAllSingerUiState to Error, whichever coroutine
 * threw.
 */
package pion.tech.voicechanger.framework.presentation.common

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import pion.tech.voicechanger.framework.presentation.editaudioeffect.GetAllSingerUiState
import timber.log.Timber

class CommonViewModelExceptionHandler(private val model: CommonViewModel) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d("Error CoroutineExceptionHandler $exception ")
        exception.printStackTrace()
        model.getAllSingerUiState.value = GetAllSingerUiState.Error
    }
}
