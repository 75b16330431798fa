/*
 * Supplies app-wide singletons to Hilt: the Firestore instance, the application object cast from
 * the application context, and a Context derived back from that application object, so the Context
 * provider depends on the App provider.
 */
package com.belnelio.android.di

import android.content.Context
import com.belnelio.android.App
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    @Provides
    @Singleton
    fun provideFireStore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @Provides
    @Singleton
    fun provideApplication(@ApplicationContext app: Context): App {
        // Requires the application object to be an App; otherwise this cast throws
        // ClassCastException.
        return app as App
    }

    @Provides
    @Singleton
    fun provideContext(application: App): Context = application.applicationContext
}
