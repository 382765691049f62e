// Stand-in for the StartApp SDK, which no registry here serves: init has nothing to set up.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public final class StartAppSDK {

    public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
    }
}
