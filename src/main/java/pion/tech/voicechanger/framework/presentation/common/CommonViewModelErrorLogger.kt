/*
 * Coroutine exception handler that only logs an uncaught exception's toString at debug level under
 * the "Error" tag and does nothing else.
 */
package pion.tech.voicechanger.framework.presentation.common

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class CommonViewModelErrorLogger : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("Error").d(exception.toString())
    }
}
