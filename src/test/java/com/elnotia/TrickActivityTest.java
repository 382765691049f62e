/*
 * Builds TrickActivity under Robolectric and walks one run through it: an AdMob banner sits in the
 * ad slot, like opens the store listing, share sends a JPEG with the app's subject, and both the
 * back button and the back key return home.
 */
package com.elnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrickActivityTest {

    @Test
    public void tricksLikeShareAndBackToHome() throws Exception {
        TrickActivity trick = Robolectric.buildActivity(TrickActivity.class).setup().get();

        // As on the home screen, the ad slot nests the ad view inside one wrapper layout.
        LinearLayout adContainer = (LinearLayout) ((LinearLayout) trick.findViewById(R.id.ads)).getChildAt(0);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        trick.findViewById(R.id.like).performClick();
        Host.assertOpenedStoreListing(trick);
        trick.findViewById(R.id.share).performClick();
        Intent share = Host.assertSharedJpeg(trick, "Send your image");
        assertEquals("Mind Scanner", share.getStringExtra(Intent.EXTRA_SUBJECT));
        trick.findViewById(R.id.back).performClick();
        Intent home = Host.opened(trick, StartMind.class);
        // The flags must match exactly, so the home intent carries these two and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        trick.onBackPressed();
        Host.opened(trick, StartMind.class);
    }
}
