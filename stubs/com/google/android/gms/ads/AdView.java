/* Stand-in for Google Mobile Ads (not served here): a banner view. A loaded banner shows one
 * line of text that names its ad unit; a failed load leaves the view empty. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Can be set again here, while the real AdView throws once its id is already set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        StandInLoader.load("AdView", adUnitId, () -> {
            TextView text = new TextView(getContext());
            text.setText("Ad: " + adUnitId);
            text.setMinHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
            addView(text);
        }, error -> { });
    }
}
