/*
 * Declares an injectable view model that has no members.
 */
package com.belnelio.android.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GptViewModel @Inject constructor(): ViewModel() {

}
