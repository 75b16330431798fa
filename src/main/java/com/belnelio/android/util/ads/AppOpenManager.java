/*
 * Loads a single app-open ad and shows it each time the app process comes back to the foreground,
 * if one is ready. The constructor registers the instance twice: as an activity lifecycle
 * callback, to track the activity the ad is shown on, and as a process lifecycle observer, whose
 * ON_START event calls showAdIfAvailable. fetchAd stores the loaded ad in appOpenAd and passes the
 * load result on to adLoadCallback. Showing the ad attaches a wrapper callback that clears the
 * cached ad when it is dismissed or fails, and then logs an analytics event. A show does nothing
 * until fetchAd has delivered an ad.
 */
package com.belnelio.android.util.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.belnelio.android.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AppOpenManager
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Read once, when the class is first initialized, so SmartAds must already be set up before
     * AppOpenManager is first used.
     */
    private static  final String AD_UNIT_ID = SmartAds.Companion.getInstance().getAppOpenAdId();
    /**
     * Static, so every instance shares one flag, which stops a second ad from showing while one is
     * on screen.
     */
    private static boolean isShowingAd = false;

    /**
     * Null means no ad is ready. It is cleared after dismissal or a failed show, so each loaded ad
     * is shown at most once.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App myApplication;
    private Activity currentActivity;

    /**
     * Optional outside listener. fetchAd passes load results to it only when it is non-null.
     */
    public AppOpenAd.AppOpenAdLoadCallback adLoadCallback;

    public AppOpenManager(App myApplication) {
        this.myApplication = myApplication;
        // Activity callbacks keep currentActivity up to date, because show() needs an activity.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return  new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The empty subclass only passes through the base class's callbacks, so only the wrapper's
        // own state changes matter here.
        this.showAdIfAvailable(new FullScreenContentCallback() {
        });
        Log.d(LOG_TAG, "onStart");
    }

    public void fetchAd() {
        Log.d(LOG_TAG, "fetchAd: ");
        // Returns early so that a cached, unshown ad is not replaced by a new load.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d(LOG_TAG, "onAdLoaded: ");
                        // The ad is stored before the listener is told, so the listener can call
                        // isAdAvailable or showAdIfAvailable at once.
                        appOpenAd = ad;
                        if (adLoadCallback != null) {
                            adLoadCallback.onAdLoaded(ad);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (adLoadCallback != null) {
                            adLoadCallback.onAdFailedToLoad(loadAdError);
                        }
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public void showAdIfAvailable(final FullScreenContentCallback fullScreenContentCallBack) {
        // Both checks are needed: an ad must be cached, and none may be on screen right now.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback callback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    // Resetting the flag here allows the next foreground start to show a freshly
                    // fetched ad.
                    isShowingAd = false;

                    fullScreenContentCallBack.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // An ad that can't be shown is let go too, so the next fetchAd() loads anew.
                    appOpenAd = null;
                    fullScreenContentCallBack.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The flag is set only when the SDK reports the ad on screen, not when show()
                    // is called.
                    isShowingAd = true;
                    fullScreenContentCallBack.onAdShowedFullScreenContent();
                }
            };

            appOpenAd.setFullScreenContentCallback(callback);
            appOpenAd.show(currentActivity);

            // The event is logged right after show() is called, before onAdShowedFullScreenContent
            // confirms the ad appeared.
            Bundle bundle = new Bundle();
            bundle.putString("type", "app_open");
            // The ad id is read from SmartAds again here, instead of using the AD_UNIT_ID cached
            // at class initialization.
            bundle.putString("ad_id", SmartAds.Companion.getInstance().getAppOpenAdId());
            FirebaseAnalytics.getInstance(myApplication).logEvent("ad_view", bundle);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed activities both become the target, so a show right after ON_START
        // has an activity to use.
        currentActivity = activity;
    }



    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that is not the current activity.
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
}
