package com.elnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MainAdManager;

@RunWith(RobolectricTestRunner.class)
public class ExitMindTest {

    @Before
    public void listServer() throws Exception {
        // Started before every test, the offline one included, so any fetch finds a server.
        Host.startListServer();
    }

    @Test
    public void onlineExitShowsTheListAndItsButtonsAct() throws Exception {
        ExitMind exit = Robolectric.buildActivity(ExitMind.class).setup().get();

        assertEquals(View.VISIBLE, exit.findViewById(R.id.with_internet).getVisibility());
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.without_internet).getVisibility());
        LinearLayout adContainer = (LinearLayout) ((LinearLayout) exit.findViewById(R.id.admobAD)).getChildAt(0);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        LinearLayout list = (LinearLayout) ((LinearLayout) exit.findViewById(R.id.recyclerView_layout)).getChildAt(0);
        // Rows arrive from the fetch thread, so waiting first keeps the count check from racing
        // the fetch.
        Host.waitForRows(list);
        assertEquals(3, list.getChildCount());
        assertEquals("Fingerprint Lock Prank", ((TextView) list.getChildAt(0)).getText().toString());

        exit.findViewById(R.id.no).performClick();
        Intent home = Host.opened(exit, StartMind.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        exit.findViewById(R.id.rate).performClick();
        Host.assertOpenedStoreListing(exit);
        // Back alone does not leave the screen; only yes finishes it.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void offlineExitShowsTheOtherPanelWithoutList() {
        Host.goOffline();
        ExitMind exit = Robolectric.buildActivity(ExitMind.class).setup().get();

        // GONE rather than INVISIBLE, so the list takes no space while offline.
        assertEquals(View.GONE, exit.findViewById(R.id.recyclerView_layout).getVisibility());
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.with_internet).getVisibility());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.without_internet).getVisibility());
        exit.findViewById(R.id.no1).performClick();
        Host.opened(exit, StartMind.class);
        exit.findViewById(R.id.rate1).performClick();
        Host.assertOpenedStoreListing(exit);
        exit.findViewById(R.id.yes1).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void aStoredOnetimeOfOneBecomesTwoAndOpensHomeOnce() {
        // An onetime value of 1 in MyPref is the case that sends the first ExitMind to home.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("onetime", 1).commit();

        ExitMind first = Robolectric.buildActivity(ExitMind.class).setup().get();
        Host.opened(first, StartMind.class);
        // After the redirect the stored value is 2, which is why the second ExitMind starts
        // nothing.
        assertEquals(2, MainAdManager.loadSetting(first, "onetime"));
        ExitMind second = Robolectric.buildActivity(ExitMind.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
