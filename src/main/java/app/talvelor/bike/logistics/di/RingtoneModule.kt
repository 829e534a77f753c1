/*
 * Provides one RingtoneHelper for the whole app, built on the application context, so every
 * injection point shares the same ringtone field and no activity context is held.
 */
package app.talvelor.bike.logistics.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RingtoneModule {

    companion object {
        @Provides
        @Singleton
        fun provideRingtoneHelper(@ApplicationContext context: Context): RingtoneHelper =
            RingtoneHelper(context)
    }
}
