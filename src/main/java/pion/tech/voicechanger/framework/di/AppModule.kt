/*
 * Hilt module supplying two app-wide singletons: a Glide request manager tied to the application
 * context, and the PrefUtil built from injected SharedPreferences and its editor.
 */
package pion.tech.voicechanger.framework.di

import android.content.Context
import android.content.SharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pion.tech.voicechanger.util.PrefUtil

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideGlide(@ApplicationContext context: Context): RequestManager = Glide.with(context)

    @Provides
    @Singleton
    fun providePrefUtil(sharedPreferences: SharedPreferences, editor: SharedPreferences.Editor): PrefUtil =
        PrefUtil.init(sharedPreferences, editor)
}
