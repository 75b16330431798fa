/*
 * Holds the ad unit ids and one AdMob interstitial for the whole app, as a process-wide singleton
 * that the companion object creates. A load fills the cached ad slot in the background, and a show
 * plays the cached ad. Two flags track the state: loading, then loaded, then both cleared again
 * after a show or a failed load. The ids must be set before the first load, because each load
 * reads interstitialAdId when it is called. After the ad is dismissed, the listener is told, then
 * dropped, and the next load starts at once.
 */
package com.belnelio.android.util.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.belnelio.android.util.log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics

class SmartAds(private val context: Application) {
    /**
     * Reading this before it is assigned throws; AppViewModel assigns it after the remote data
     * sync.
     */
    lateinit var appOpenManager: AppOpenManager

    private var adListener: SmartAdListener? = null
    /**
     * There is only one listener slot, and it is cleared after each dismissal, so callers must set
     * it again before every show.
     */
    fun setAdListener(adListener:SmartAdListener?) {
        this.adListener = adListener
    }
    var interstitialAdAdmob: InterstitialAd? = null
    /**
     * Both flags are false when idle, after a failed load, and right after a show.
     */
    var isLoadingInterstitial = false
    var isLoadedInterstitial = false

    private val TAG = "SMART_ADS_TAG"
    init {
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("15DE5AABD7BB6F89A935F14D9D64D365"))
            .build()
        // This configuration is applied to MobileAds as a whole before this instance makes any
        // request.
        MobileAds.setRequestConfiguration(configuration)
    }

    /**
     * The ids stay empty until the remote data sync assigns them.
     */
    var bannerAdId = ""

    var interstitialAdId = ""
    var appOpenAdId = ""

    var nativeAdId = ""

    var rewardedAdId = ""
    /**
     * Defaults to 2, the same fallback AppViewModel uses when the remote document lacks this
     * field.
     */
    var resultInterstitialAdCount = 2
    fun initializeInterstitialAd(){
        initializeInterstitialAdAdmob()
    }

    private fun initializeInterstitialAdAdmob(){
        // Stops overlapping loads and stops a ready, unshown ad from being replaced.
        if(isLoadingInterstitial || isLoadedInterstitial) return
        isLoadingInterstitial = true
        isLoadedInterstitial = false
        val adRequest = AdRequest.Builder().build()
        // The load runs asynchronously and reports through one of the two callbacks below.
        InterstitialAd.load(
            context,interstitialAdId,adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    Log.d(TAG, "onAdLoaded:")
                    isLoadingInterstitial = false
                    isLoadedInterstitial = true
                    interstitialAdAdmob = ad
                    adListener?.onAdLoaded()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.d(TAG, "onAdFailedToLoad: ${adError.message}")
                    isLoadingInterstitial = false
                    isLoadedInterstitial = false
                    // Nothing retries here; the next attempt comes from initializeInterstitialAd
                    // or isInterstitialAdLoaded. Any earlier ad reference is kept, but the cleared
                    // flag stops it from being shown.
                    adListener?.onAdFailedToLoad(adError.message)
                }
            }
        )
    }







    fun showInterstitialAd(activity: Activity){
        Log.d(TAG, "showInterstitialAd: $isLoadingInterstitial $isLoadedInterstitial")
        // An ad is shown only when the loaded flag is set and the ad reference is non-null;
        // otherwise the call does nothing.
        if(isLoadingInterstitial || !isLoadedInterstitial || interstitialAdAdmob==null) return
        // This callback is replaced on every show, so each dismissal notifies only the listener
        // that was set at that time.
        interstitialAdAdmob?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                adListener?.onAdClosed()
                adListener = null
                initializeInterstitialAd()
            }
        }
        interstitialAdAdmob?.show(activity)
        FirebaseAnalytics.getInstance(context).log("ad_view",Bundle().apply {
            putString("type","interstitial")
            putString("ad_id",interstitialAdId)
        })
        // Clearing the flags right after the show stops a second call from showing the same ad;
        // reloading waits until the ad is dismissed.
        isLoadingInterstitial = false
        isLoadedInterstitial = false
    }

    /**
     * This has a side effect: when nothing is loaded it starts a load, so the first call still
     * returns false.
     */
    fun isInterstitialAdLoaded() : Boolean{
        if(!isLoadedInterstitial){
            initializeInterstitialAd()
        }
        return isLoadedInterstitial
    }

    companion object{
        private var instance : SmartAds? = null

        /**
         * Only the Application passed on the first call is kept; contexts from later calls are
         * ignored.
         */
        fun getInstance(context : Application) : SmartAds{
            if(instance == null){
                synchronized(SmartAds::class){
                    if(instance==null){
                        instance = SmartAds(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * Throws until the Application-taking overload has created the instance.
         */
        fun getInstance() : SmartAds{
            if(instance == null){
                throw Exception("Smart Ads instance not initialized")
            }
            return instance!!
        }
    }
}
