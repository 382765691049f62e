// Stand-in for the RevMob SDK, which no registry here serves. Each start is a new session; it
// serves no ad, so a banner stays empty and a fullscreen ad shows nothing.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;

public final class RevMob {

    public static RevMob start(Activity activity) {
        return new RevMob();
    }

    public RevMobBanner createBanner(Activity activity) {
        return new RevMobBanner(activity);
    }

    public void showFullscreen(Activity activity) {
    }
}
