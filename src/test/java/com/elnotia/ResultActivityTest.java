/*
 * Tests the result screen, which works from static state set by Scanning. The photo is the
 * resultBitmap object itself, the thought text is picked by selectedCategory and the set indexes,
 * and the buttons share, scan again, go home or exit. The rating dialog is checked across three
 * openings, with the choice kept in the default shared preferences.
 */
package com.elnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Before
    public void scanResult() {
        // Set before each test, since the screen shows this exact bitmap.
        Scanning.resultBitmap = Host.picture(480, 640);
    }

    @Test
    public void resultShowsPhotoAndThoughtAndItsButtonsLead() throws Exception {
        Scanning.selectedCategory = 0;
        // Category 0 with index 2 yields HUNGRY, as asserted below.
        Scanning.firstSetIndex = 2;
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();

        assertSame(Scanning.resultBitmap, ((BitmapDrawable) ((ImageView) result.findViewById(R.id.photo)).getDrawable()).getBitmap());
        assertEquals("YOU ARE THINKING OF HUNGRY", ((TextView) result.findViewById(R.id.thinktext)).getText().toString());
        LinearLayout adContainer = (LinearLayout) ((LinearLayout) result.findViewById(R.id.admobAD)).getChildAt(0);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        result.findViewById(R.id.share).performClick();
        Host.assertSharedJpeg(result, "Share Image");
        result.findViewById(R.id.scanagain).performClick();
        Host.opened(result, Select.class);
        result.findViewById(R.id.home).performClick();
        Intent exit = Host.opened(result, ExitMind.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, exit.getFlags());
        // Back leads to ExitMind as well, just like home.
        result.onBackPressed();
        Host.opened(result, ExitMind.class);
    }

    @Test
    public void thoughtTextComesFromTheCategoryTableAtItsIndex() {
        // The indexes stay fixed while only the category changes, so each expected text shows
        // which entry that category's table gives.
        Scanning.firstSetIndex = 0;
        Scanning.secondSetIndex = 4;
        Scanning.thirdSetIndex = 1;
        String[] expected = {"YOU ARE THINKING OF PLAY", "YOU ARE THINKING OF PARTY", "YOU ARE THINKING OF WORK", "YOU ARE THINKING OF HUG"};

        for (int category = 0; category < expected.length; category++) {
            Scanning.selectedCategory = category;
            // A new activity per category, since the text is chosen when the screen is set up.
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
            assertEquals(expected[category], ((TextView) result.findViewById(R.id.thinktext)).getText().toString());
        }
    }

    @Test
    public void ratingDialogReturnsAfterNoAndStopsAfterYes() {
        ResultActivity first = Robolectric.buildActivity(ResultActivity.class).setup().get();
        Dialog rating = ShadowDialog.getLatestDialog();
        // The dialog shows on every creation until yes is chosen.
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.no).performClick();
        // No only dismisses the dialog and stores nothing, so the next screen asks again.
        assertFalse(rating.isShowing());

        Robolectric.buildActivity(ResultActivity.class).setup().get();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.yes).performClick();
        assertFalse(again.isShowing());
        // The default here is true, so the assertion passes only if false was actually stored, not
        // if the key is merely absent.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("RATEME", true));

        Robolectric.buildActivity(ResultActivity.class).setup().get();
        // No new dialog is made on the third opening, so the latest one is still the dialog
        // answered yes.
        assertSame(again, ShadowDialog.getLatestDialog());
    }
}
