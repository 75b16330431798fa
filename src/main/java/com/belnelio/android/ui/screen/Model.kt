/*
 * Pairs a text value with a selection flag that starts false and can change later.
 */
package com.belnelio.android.ui.screen

/**
 * Equality and hashing include isSelected, so toggling it changes both.
 */
data class Model(val text: String, var isSelected: Boolean = false)
