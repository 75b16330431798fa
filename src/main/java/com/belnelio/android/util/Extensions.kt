/*
 * Adds helpers to any receiver: dp spacers for Compose columns and rows, JSON conversion through a
 * fresh default Gson, and a log tag built from the class name.
 */
package com.belnelio.android.util

import android.os.Bundle
import android.util.Log

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Functions
 **/

@Composable
fun ColumnScope.Spacer(space:Float) {
    // The value is read as dp, so 8f gives an 8 dp vertical gap.
    Spacer(modifier = Modifier.height(space.dp))
}

@Composable
fun RowScope.Spacer(space:Float) {
    Spacer(modifier = Modifier.width(space.dp))
}

fun Any.toJson(): String {
    return Gson().toJson(this)
}

fun <T> String.toData(type: Class<T>): T? {
    return Gson().fromJson(this, type)
}

fun <T> String.toListData(type: Class<T>): List<T> {
    // The List<T> type is built at run time because erasure would otherwise leave Gson without the
    // element type.
    val listType = TypeToken.getParameterized(List::class.java, type).type
    return Gson().fromJson(this, listType)
}



/**
 * Extension properties
 **/

val Any.TAG: String
    get() {
        // The tag comes from the runtime class, so a subclass gets its own tag, for example
        // TAG-MainActivity.
        return "TAG-${this::class.java.simpleName}"
    }

/**
 * enclosingMethod is set only for local or anonymous classes, so other receivers log "---" as the
 * method name.
 */
fun Any.log(msg:String?, bundle:Bundle) = Log.d(TAG, "${this::class.java.enclosingMethod?.name?:"---"} : $msg")
