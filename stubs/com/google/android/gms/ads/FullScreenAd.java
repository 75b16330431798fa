/*
 * Stand-in for Google Mobile Ads (not served here): what an interstitial and an app-open ad share.
 * show() reports the ad shown at once and dismissed on the main thread's next turn.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Log.i("Ads", getClass().getSimpleName() + " shown: " + adUnitId);
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback == null) {
            return;
        }
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Ads", getClass().getSimpleName() + " dismissed: " + adUnitId);
            callback.onAdDismissedFullScreenContent();
        });
    }
}
