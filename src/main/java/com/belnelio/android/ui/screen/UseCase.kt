/*
 * Pairs a text label with a selection flag that starts unselected and can be changed in place.
 */
package com.belnelio.android.ui.screen

data class UseCase(
    val text:String,
    var isSelected: Boolean = false
)
