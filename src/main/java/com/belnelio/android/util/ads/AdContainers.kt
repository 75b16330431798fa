/*
 * Compose wrappers that put Google Mobile Ads views into a layout, taking the ad unit ids from
 * SmartAds.getInstance for the application. The banner creates its AdView and starts its load
 * inside the AndroidView factory, which runs once per view, so the id is read only once. The
 * native slot loads in a LaunchedEffect keyed on Unit, which runs when the slot enters the
 * composition. It keeps the result in remembered state, and setting that state recomposes the
 * slot, which is the only point where a NativeAdView is built.
 */
package com.belnelio.android.util.ads

import android.app.Application
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A banner for SmartAds' bannerAdId; it stays empty when the load fails.
 */
@Composable
fun BannerAdContainer(modifier: Modifier) {
    AndroidView(modifier = modifier, factory = { context ->
        AdView(context).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = SmartAds.getInstance(context.applicationContext as Application).bannerAdId
            loadAd(AdRequest.Builder().build())
        }
    })
}

/**
 * A native ad for SmartAds' nativeAdId, shown by its headline once loaded; nothing before that or
 * when the load fails.
 */
@Composable
fun NativeAdContainer(modifier: Modifier) {
    val context = LocalContext.current
    var nativeAd by remember { mutableStateOf<NativeAd?>(null) }
    LaunchedEffect(Unit) {
        val adId = SmartAds.getInstance(context.applicationContext as Application).nativeAdId
        AdLoader.Builder(context, adId).forNativeAd { nativeAd = it }.build()
            .loadAd(AdRequest.Builder().build())
    }
    nativeAd?.let { ad ->
        AndroidView(modifier = modifier, factory = { viewContext ->
            NativeAdView(viewContext).apply {
                // The factory runs only when the view is created, so the headline comes from the
                // ad held at that moment; with no update block, nothing refreshes it later.
                val headline = TextView(viewContext).apply { text = ad.headline }
                addView(headline)
                setHeadlineView(headline)
                setNativeAd(ad)
            }
        })
    }
}
