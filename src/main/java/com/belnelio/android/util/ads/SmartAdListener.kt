/*
 * The interface has no default bodies, so every implementation must supply all three callbacks.
 */
package com.belnelio.android.util.ads

/**
 * What SmartAds tells about its interstitial: loaded, failed to load (with the error's message),
 * and closed after it was shown.
 */
interface SmartAdListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(message: String)
    fun onAdClosed()
}
