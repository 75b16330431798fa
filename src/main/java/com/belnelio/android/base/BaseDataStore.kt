/*
 * Gives every Context one Preferences DataStore file named APP_DATA and adds typed read and write
 * helpers for it. Writes suspend until the edit is saved. Reads return a Flow that emits the
 * current value, or the default when the key is absent, and then completes.
 */
package com.belnelio.android.base

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

const val APP_DATA = "APP_DATA"

/**
 * The delegate keeps a single DataStore per process for this name, since two active instances on
 * one file fail at runtime.
 */
val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = APP_DATA)

suspend fun DataStore<Preferences>.writeString(key: String, value: String) =
    this.edit { preferences ->
        preferences[stringPreferencesKey(key)] = value
    }

/**
 * take(1) ends the Flow after its first value, so callers get a snapshot and not later updates;
 * with no stored key, the default empty string comes back.
 */
fun DataStore<Preferences>.readString(key: String, default: String = "") =
    this.data.map { preferences ->
        preferences[stringPreferencesKey(key)] ?: default
    }.take(1)

/**
 * Each write is one atomic edit, so readers never see a half-applied change.
 */
suspend fun DataStore<Preferences>.writeInt(key: String, value: Int) = this.edit { preferences ->
    preferences[intPreferencesKey(key)] = value
}

fun DataStore<Preferences>.readInt(key: String, default: Int = 0) = this.data.map { preferences ->
    preferences[intPreferencesKey(key)] ?: default
}.take(1)

suspend fun DataStore<Preferences>.writeBoolean(key: String, value: Boolean) =
    this.edit { preferences ->
        preferences[booleanPreferencesKey(key)] = value
    }

fun DataStore<Preferences>.readBoolean(key: String, default: Boolean = false) =
    this.data.map { preferences ->
        preferences[booleanPreferencesKey(key)] ?: default
    }.take(1)
