/*
 * Holds a coroutine scope given at construction and exposes nothing else.
 */
package pion.tech.voicechanger.framework.network

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class NetworkEvent @Inject constructor(private val coroutineScopeMain: CoroutineScope)
