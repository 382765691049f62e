/*
 * Checks HowTo's two exits: Next opens Camera, and back returns to Select as an existing screen
 * with CLEAR_TOP and SINGLE_TOP.
 */
package com.elnotia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToTest {

    @Test
    public void nextOpensTheCameraAndBackReturnsToSelect() {
        HowTo howTo = Robolectric.buildActivity(HowTo.class).setup().get();

        howTo.findViewById(R.id.next).performClick();
        Host.opened(howTo, Camera.class);
        // opened already consumed Camera's intent, so the next check sees only the start caused by
        // back.
        howTo.onBackPressed();
        Intent select = Host.opened(howTo, Select.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, select.getFlags());
    }
}
