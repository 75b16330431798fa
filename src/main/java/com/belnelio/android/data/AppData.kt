package com.belnelio.android.data

import java.util.UUID

///// ===========  model  ==============

data class AppData(
  val totalTokens: Int = 20,
  val isFirstInstance: Boolean = false,
  val sessionCount: Int = 0,
  val userId:String=UUID.randomUUID().toString(),
)
