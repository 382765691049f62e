/*
 * Checks the gender choice. Each tap sets the static selectedGender (1 for male, 0 for female) and
 * fades the other option to half alpha; Next opens HowTo only once a choice has been made on this
 * screen.
 */
package com.elnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GenderTest {

    @Test
    public void aChoiceIsMarkedAndNextOpensHowTo() {
        Gender gender = Robolectric.buildActivity(Gender.class).setup().get();

        gender.findViewById(R.id.male).performClick();
        assertEquals(1, Gender.selectedGender);
        assertEquals(1f, gender.findViewById(R.id.male).getAlpha(), 0f);
        assertEquals(0.5f, gender.findViewById(R.id.female).getAlpha(), 0f);
        gender.findViewById(R.id.female).performClick();
        assertEquals(0, Gender.selectedGender);
        assertEquals(0.5f, gender.findViewById(R.id.male).getAlpha(), 0f);
        gender.findViewById(R.id.next).performClick();
        Host.opened(gender, HowTo.class);
    }

    @Test
    public void nextWithoutAChoiceOnlyAsks() {
        // A value left over from earlier is preset, yet Next still refuses, so a choice made
        // before the screen opened does not count.
        Gender.selectedGender = 1;
        Gender gender = Robolectric.buildActivity(Gender.class).setup().get();

        gender.findViewById(R.id.next).performClick();
        assertNull(shadowOf(gender).getNextStartedActivity());
        assertEquals("Select any gender", ShadowToast.getTextOfLatestToast());
        // Back leaves the gender screen for StartMind.
        gender.onBackPressed();
        Host.opened(gender, StartMind.class);
    }
}
