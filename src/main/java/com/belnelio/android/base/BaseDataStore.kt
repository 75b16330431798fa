package com.belnelio.android.base

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

const val APP_DATA = "APP_DATA"

/**
 * The delegate keeps one DataStore per process for this file. A second instance on the same file
 * is not allowed.
 */
val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = APP_DATA)

/**
 * edit applies the change atomically and suspends until it is persisted.
 */
suspend fun DataStore<Preferences>.writeString(key: String, value: String) =
    this.edit { preferences ->
        preferences[PreferencesKeys.stringKey(key)] = value
    }

/**
 * take(1) gives a single snapshot and then completes, so later writes are not seen. A missing key
 * yields default.
 */
fun DataStore<Preferences>.readString(key: String, default: String = "") =
    this.data.map { preferences ->
        preferences[PreferencesKeys.stringKey(key)] ?: default
    }.take(1)

suspend fun DataStore<Preferences>.writeInt(key: String, value: Int) = this.edit { preferences ->
    preferences[PreferencesKeys.intKey(key)] = value
}

fun DataStore<Preferences>.readInt(key: String, default: Int = 0) = this.data.map { preferences ->
    preferences[PreferencesKeys.intKey(key)] ?: default
}.take(1)

suspend fun DataStore<Preferences>.writeBoolean(key: String, value: Boolean) =
    this.edit { preferences ->
        preferences[PreferencesKeys.booleanKey(key)] = value
    }

fun DataStore<Preferences>.readBoolean(key: String, default: Boolean = false) =
    this.data.map { preferences ->
        preferences[PreferencesKeys.booleanKey(key)] ?: default
    }.take(1)
