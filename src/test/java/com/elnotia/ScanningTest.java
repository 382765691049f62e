/*
 * Follows a scan run by main-looper time. Tapping scanstart plays the scan sound and shows the
 * brain; the scanner animation runs by 3 s; the sound stops and a thought icon shows by 7 s; by 10
 * s the views hide, resultBitmap is set and ResultActivity opens. The other tests check that a
 * second tap starts no second run and that back cancels whatever is still pending.
 */
package com.elnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import unnamed.MainAdManager;

@RunWith(RobolectricTestRunner.class)
public class ScanningTest {

    @Before
    public void snapshotAndSound() {
        // Scanning shows this exact bitmap, read from Camera's static field.
        Camera.scannedBitmap = Host.picture(480, 640);
        // Every media source reports 60 s, so the scan sound can play under Robolectric; since the
        // sound stops at 7 s, well before the clip ends, the screen itself stops it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void timedScanShowsTheThoughtAndOpensTheResult() {
        // Cleared so that the later assertNotNull proves this scan set it.
        Scanning.resultBitmap = null;
        Select.selectedCategory = 2;
        Scanning scanning = Robolectric.buildActivity(Scanning.class).setup().get();
        assertSame(Camera.scannedBitmap, ((BitmapDrawable) ((ImageView) scanning.findViewById(R.id.image1)).getDrawable()).getBitmap());

        scanning.findViewById(R.id.scanstart).performClick();
        assertTrue(scanning.scanSound.isPlaying());
        assertEquals(View.VISIBLE, scanning.findViewById(R.id.brain).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((AnimationDrawable) scanning.scannerImage.getDrawable()).isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(scanning.scanSound.isPlaying());
        // With category 2, the icon comes from engagementThoughtIcons at secondSetIndex and is
        // compared by resource id.
        assertEquals(MainAdManager.engagementThoughtIcons[Scanning.secondSetIndex].intValue(),
                shadowOf(scanning.brainImage.getDrawable()).getCreatedFromResId());

        // 3 + 4 + 3 = 10 s after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, scanning.headImage.getVisibility());
        assertEquals(View.INVISIBLE, scanning.scannerImage.getVisibility());
        assertEquals(View.INVISIBLE, scanning.scanningBarText.getVisibility());
        assertNotNull(Scanning.resultBitmap);
        Host.opened(scanning, ResultActivity.class);
    }

    @Test
    public void aSecondTapDoesNothingAndBackReturnsToTheCamera() {
        Scanning scanning = Robolectric.buildActivity(Scanning.class).setup().get();

        scanning.findViewById(R.id.scanstart).performClick();
        scanning.findViewById(R.id.scanstart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.opened(scanning, ResultActivity.class);
        // Only one result opens, so the second tap did not start another timed run.
        assertNull(shadowOf(scanning).getNextStartedActivity());
        scanning.onBackPressed();
        Host.opened(scanning, Camera.class);
    }

    @Test
    public void backDuringTheScanOpensNoResult() {
        Scanning scanning = Robolectric.buildActivity(Scanning.class).setup().get();

        scanning.findViewById(R.id.scanstart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Back at 5 s, halfway through the 10 s scan.
        scanning.onBackPressed();
        Host.opened(scanning, Camera.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The remaining 5 s passes the 10 s mark with no ResultActivity started, so back cancelled
        // the pending steps.
        assertNull(shadowOf(scanning).getNextStartedActivity());
    }
}
