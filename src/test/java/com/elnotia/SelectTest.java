/*
 * Checks the Select screen: the four tiles set selectedCategory 0 to 3 in order and each opens
 * Gender, like opens the store listing, share sends the image through a chooser, and back leads to
 * StartMind.
 */
package com.elnotia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {

    @Test
    public void eachTileSetsItsCategoryAndOpensGender() {
        Select select = Robolectric.buildActivity(Select.class).setup().get();
        // Each array index is the expected category, so the tiles must stay in this order.
        int[] tiles = {R.id.main_activity_layout, R.id.main_activity_layout1, R.id.main_activity_layout2, R.id.main_activity_layout3};

        for (int category = 0; category < tiles.length; category++) {
            select.findViewById(tiles[category]).performClick();
            assertEquals(category, Select.selectedCategory);
            // opened consumes each start, so every click is checked on its own.
            Host.opened(select, Gender.class);
        }
    }

    @Test
    public void likeOpensTheStoreAndShareSendsTheIcon() throws Exception {
        Select select = Robolectric.buildActivity(Select.class).setup().get();

        select.findViewById(R.id.like).performClick();
        Host.assertOpenedStoreListing(select);
        select.findViewById(R.id.share).performClick();
        Intent share = Host.assertSharedJpeg(select, "Send your image");
        // Beyond the shared checks, this share carries Mind Scanner as both title and subject.
        assertEquals("Mind Scanner", share.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Mind Scanner", share.getStringExtra(Intent.EXTRA_SUBJECT));
        select.onBackPressed();
        Host.opened(select, StartMind.class);
    }
}
