/*
 * Builds the StartMind home screen under Robolectric and checks its online and offline views, the
 * app list it fetches, and the activities its buttons and back key open. The list server is
 * started before each test, and the offline test goes offline before it builds the activity.
 */
package com.elnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartMindTest {

    @Before
    public void listServer() throws Exception {
        Host.startListServer();
    }

    @Test
    public void onlineHomeShowsBannerAndList() throws Exception {
        StartMind home = Robolectric.buildActivity(StartMind.class).setup().get();

        // The ad slot holds one wrapper layout whose first child is the ad view, so these casts
        // fail if that nesting changes.
        LinearLayout adContainer = (LinearLayout) ((LinearLayout) home.findViewById(R.id.admob)).getChildAt(0);
        assertTrue(adContainer.getChildAt(0) instanceof RevMobBanner);
        assertEquals(View.VISIBLE, home.findViewById(R.id.with_internet).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.without_internet).getVisibility());
        LinearLayout list = (LinearLayout) ((LinearLayout) home.findViewById(R.id.recyclerView_layout)).getChildAt(0);
        // Rows are added after the list is fetched from the server, so the test waits for them
        // before counting.
        Host.waitForRows(list);
        assertEquals(3, list.getChildCount());
        assertEquals("Palm Reader", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Face Age Scanner", ((TextView) list.getChildAt(2)).getText().toString());
    }

    @Test
    public void offlineHomeHidesList() {
        // This runs before buildActivity, so the activity sees the offline state from its first
        // lifecycle step.
        Host.goOffline();
        StartMind home = Robolectric.buildActivity(StartMind.class).setup().get();

        assertEquals(View.GONE, home.findViewById(R.id.recyclerView_layout).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.with_internet).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.without_internet).getVisibility());
        // Offline, the ad slot gets no child at all, not even an empty banner.
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.admob)).getChildCount());
    }

    @Test
    public void buttonsOpenAboutAndTricksAndBackOpensExit() {
        StartMind home = Robolectric.buildActivity(StartMind.class).setup().get();

        home.findViewById(R.id.start).performClick();
        Host.opened(home, About.class);
        home.findViewById(R.id.trick).performClick();
        Host.opened(home, TrickActivity.class);
        home.findViewById(R.id.trick1).performClick();
        Host.opened(home, TrickActivity.class);
        home.onBackPressed();
        Intent exit = Host.opened(home, ExitMind.class);
        // This compares for equality, not a bit test, so any further flag on the exit intent fails
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, exit.getFlags());
    }

    @Test
    public void start1FallsBackToRevMobWhenTheInterstitialFails() {
        StartMind home = Robolectric.buildActivity(StartMind.class).setup().get();
        RevMob bannerSession = home.adHelper.revMob;

        home.findViewById(R.id.start1).performClick();
        Host.opened(home, About.class);
        // The stub interstitial reports its failed load through a post to the main looper, so the
        // fallback runs only when the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        // RevMob.start returns a new object on each call, so a different reference shows that a
        // second session was started.
        assertNotSame(bannerSession, home.adHelper.revMob);
    }
}
