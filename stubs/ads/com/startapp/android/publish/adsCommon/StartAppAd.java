// Stand-in for the StartApp SDK's ad: it serves no ad, so loading and showing do nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppAd {

    public StartAppAd(Context context) {
    }

    /**
     * Does nothing here; StartApp's turns off its splash ad.
     */
    public static void disableSplash() {
    }

    public void showAd() {
    }

    public void loadAd() {
    }
}
