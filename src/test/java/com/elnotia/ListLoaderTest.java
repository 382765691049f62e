/*
 * Checks that a key the server does not have leaves its list empty while another key's list fills,
 * relying on the single fetch thread to order the two.
 */
package com.elnotia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ListLoader;

@RunWith(RobolectricTestRunner.class)
public class ListLoaderTest {

    @Test
    public void aKeyTheServerLacksLeavesTheListEmpty() throws Exception {
        Host.startListServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListLoader missing = new ListLoader();
        // load comes before createView, the order an activity uses; the fill posts later, when the
        // view already exists.
        missing.load(activity, "NONE");
        LinearLayout missingList = missing.createView(activity);
        ListLoader present = new ListLoader();
        present.load(activity, "ENJ");
        LinearLayout presentList = present.createView(activity);

        // Lists are fetched in order, so once ENJ shows, the answer for NONE is in.
        Host.waitForRows(presentList);
        assertEquals(3, presentList.getChildCount());
        // Zero rows: the missing key's fetch produced no entries.
        assertEquals(0, missingList.getChildCount());
    }
}
