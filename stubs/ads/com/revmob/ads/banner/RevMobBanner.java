// Stand-in for the RevMob SDK's banner: an empty view that takes no room, as no ad is served.
package com.revmob.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class RevMobBanner extends FrameLayout {

    public RevMobBanner(Context context) {
        super(context);
    }
}
