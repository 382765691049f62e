/*
 * Drives the About screen under Robolectric: the intro fade, the banner, the privacy policy web
 * view and its back handling, the Next button, and the offline case where the policy and the
 * banner are withheld.
 */
package com.elnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void introFadesInPolicyLoadsAndNextOpensSelect() {
        ActivityController<About> controller = Robolectric.buildActivity(About.class).create();
        About about = controller.get();
        // Checked after create alone, before start and resume, so the fade must already be set
        // while the activity is created.
        assertTrue(about.findViewById(R.id.text).getAnimation() instanceof AlphaAnimation);
        controller.start().resume().visible();
        // The banner sits one level down: admobAD's first child is a LinearLayout whose own first
        // child is the AdView.
        LinearLayout adContainer = (LinearLayout) ((LinearLayout) about.findViewById(R.id.admobAD)).getChildAt(0);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        WebView policy = about.findViewById(R.id.policy_webView);
        // The policy web view stays hidden until privacy is tapped; then it shows and loads the
        // policy address.
        assertEquals(View.INVISIBLE, policy.getVisibility());
        about.findViewById(R.id.privacy).performClick();
        assertEquals(View.VISIBLE, policy.getVisibility());
        assertEquals("https://privacy.example/policy", shadowOf(policy).getLastLoadedUrl());
        about.findViewById(R.id.next).performClick();
        Host.opened(about, Select.class);
    }

    @Test
    public void backHidesThePolicyBeforeLeaving() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        about.findViewById(R.id.privacy).performClick();

        // The first back only hides an open policy and keeps the screen; only the second back
        // finishes it.
        about.onBackPressed();
        assertEquals(View.INVISIBLE, about.findViewById(R.id.policy_webView).getVisibility());
        assertFalse(about.isFinishing());
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void offlineThePolicyCannotBeOpenedAndNoBannerIsAdded() {
        // The assertions below hold only if connectivity is already missing when the activity is
        // set up, so this comes before building it.
        Host.goOffline();
        About about = Robolectric.buildActivity(About.class).setup().get();

        assertFalse(about.findViewById(R.id.privacy).isClickable());
        assertEquals(0, ((LinearLayout) about.findViewById(R.id.admobAD)).getChildCount());
    }
}
