/*
 * Keeps compile-time string constants in one object for use across the app.
 */
package com.belnelio.android.util

object Constant {

    const val ON_APP_ID = "YOUR_ON_APP_ID"

}
