/*
 * Shared key names for stored app values; APP_USER names the user entry.
 */
package com.belnelio.android.base

object AppDataKeys {
    const val APP_USER = "app_user"
}
