/* Stand-in for the OneSignal push SDK (not served here): it only logs what the app hands it. */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public static void initWithContext(Context context) {
        Log.i("OneSignal", "initWithContext " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.i("OneSignal", "setAppId " + appId);
    }
}
