/*
 * Provides coroutine scopes on the Default, IO and Main dispatchers. Each has a SupervisorJob, so
 * one failing child does not cancel its siblings. Without @Singleton, every injection gets a new
 * scope.
 */
package pion.tech.voicechanger.framework.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopeModule {

    @Provides
    fun provideCoroutineScopeDefault(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Provides
    fun provideCoroutineScopeIO(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Provides
    fun provideCoroutineScopeMain(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
