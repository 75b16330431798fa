/*
 * Stand-in for Google Mobile Ads (not served here): how every load of this stand-in answers. A
 * non-empty ad unit id loads, an empty one fails with a LoadAdError that says so; both answers
 * come on the main thread and are written to the log under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public final class StandInLoader {
    private StandInLoader() {
    }

    public static void load(String kind, String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                Log.i("Ads", kind + " failed to load: empty ad unit id");
                onFailed.accept(new LoadAdError(1, "Ad unit id is empty"));
            } else {
                Log.i("Ads", kind + " loaded: " + adUnitId);
                onLoaded.run();
            }
        });
    }
}
