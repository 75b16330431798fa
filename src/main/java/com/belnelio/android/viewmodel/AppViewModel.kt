/*
 * Fetches the appData document from Firestore and copies its ad ids and interstitial count into
 * the SmartAds singleton. It then starts the first interstitial load, creates the AppOpenManager,
 * and compares the remote minimum version with this install. The caller gets exactly one callback:
 * "update", or "" in every other case, including failures.
 */
package com.belnelio.android.viewmodel

import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnelio.android.App
import com.belnelio.android.util.ads.AppOpenManager
import com.belnelio.android.util.ads.SmartAds
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AppViewModel @Inject constructor(
    private val fireStore: FirebaseFirestore,
    private val context: App
) : ViewModel() {
    /**
     * The Firestore get is callback-based, so the launched coroutine ends at once, and onComplete
     * runs later from a listener.
     */
    fun syncAppData(onComplete: (String) -> Unit) = viewModelScope.launch {
        fireStore.collection("appData").document("appData").get()
            .addOnSuccessListener { doc ->
                try {
                    // Missing fields fall back to defaults; minVersionCode 0 can never exceed an
                    // installed versionCode, so it never asks for an update.
                    val minVersionCode = doc.getLong("minVersionCode")?.toInt() ?: 0
                    val bannerAdId = doc.getString("bannerAdId") ?: ""
                    val interstitialAdId = doc.getString("interstitialAdId") ?: ""
                    val appOpenAdId = doc.getString("appOpenAdId") ?: ""
                    val rewardedAdId = doc.getString("rewardedAdId") ?: ""
                    val nativeAdId = doc.getString("nativeAdId") ?: ""
                    val resultInterstitialAdCount =
                        doc.getLong("resultInterstitialAdCount")?.toInt() ?: 2
                    // The ids are assigned before initializeInterstitialAd because the load reads
                    // interstitialAdId at call time.
                    SmartAds.getInstance(context).also {
                        it.bannerAdId = bannerAdId
                        it.appOpenAdId = appOpenAdId
                        it.interstitialAdId = interstitialAdId
                        it.nativeAdId = nativeAdId
                        it.rewardedAdId = rewardedAdId
                        it.resultInterstitialAdCount = resultInterstitialAdCount
                        it.initializeInterstitialAd()
                    }
                    // The no-argument getInstance cannot throw here, since the call above has
                    // already created the instance.
                    SmartAds.getInstance().appOpenManager = AppOpenManager(context)
                    if (isUpdateAvailable(minVersionCode)) {
                        onComplete("update")
                    } else {
                        onComplete("")
                    }
                } catch (e: Exception) {
                    // Any exception during parsing, setup or the package lookup falls back to "".
                    onComplete("")
                }
            }
            .addOnFailureListener {
                onComplete("")
            }
    }

    private fun isUpdateAvailable(minVersionCode: Int): Boolean {
        // Example: with this install's versionCode 3, minVersionCode 4 gives "update"; 3 or lower gives "".
        val versionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        // The check is strictly greater than, so an install at exactly the minimum version is not
        // asked to update.
        if (minVersionCode > versionCode) {
            return true
        }
        return false
    }

}
