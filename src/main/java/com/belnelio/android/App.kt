/*
 * Application entry point: on process start it gets the Firebase Analytics instance and sets up
 * OneSignal with the app context and an app id.
 */
package com.belnelio.android

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        // The superclass call runs first so Hilt injection is done before the SDKs are set up.
        super.onCreate()

        // Create the Firebase Analytics instance
        FirebaseAnalytics.getInstance(this)

        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
    }
}
