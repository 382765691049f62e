// Stand-in for the AdMob SDK's banner view, which no registry here serves. It serves no ad: the
// view stays empty and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignored here; AdMob's fetches and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
