/*
 * Stand-in for Google Mobile Ads (not served here): what an interstitial and an app-open ad share.
 * show() reports the ad shown at once and dismissed on the main thread's next turn, or, once an
 * ad given a lifetime is older than that, that it failed to show.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public abstract class FullScreenAd {
    private final String adUnitId;
    private final long expiresAt;
    private FullScreenContentCallback fullScreenContentCallback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.expiresAt = Long.MAX_VALUE;
    }

    protected FullScreenAd(String adUnitId, long lifetimeMillis) {
        this.adUnitId = adUnitId;
        this.expiresAt = SystemClock.elapsedRealtime() + lifetimeMillis;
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
        // With no callback, this stub only logs, while the real ads still show because the
        // callback is optional.
        if (callback == null) {
            return;
        }
        if (SystemClock.elapsedRealtime() > expiresAt) {
            Log.i("Ads", getClass().getSimpleName() + " failed to show, expired: " + adUnitId);
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has expired"));
            return;
        }
        callback.onAdShowedFullScreenContent();
        // Dismisses on its own, while a real ad stays up until the user closes it.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Ads", getClass().getSimpleName() + " dismissed: " + adUnitId);
            callback.onAdDismissedFullScreenContent();
        });
    }
}
