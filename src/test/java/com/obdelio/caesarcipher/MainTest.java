/*
 * Drives the Main activity through Robolectric. Each test builds a fresh Main, types into its
 * fields, clicks buttons or menu items, and then reads the result field or the next started
 * intent. The static crypto and decrypto methods are also called directly to pin down wrapping,
 * case and dropped characters. The expected strings show that output is upper-case, with spaces
 * and punctuation removed.
 */
package com.obdelio.caesarcipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private Main main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    private EditText field(int id) {
        return (EditText) main.findViewById(id);
    }

    /**
     * Returns whatever the result field holds after the click, so a click that leaves the field
     * alone returns its old value; the empty-input test relies on this.
     */
    private String run(String text, int button) {
        field(R.id.start).setText(text);
        main.findViewById(button).performClick();
        return field(R.id.finale).getText().toString();
    }

    /**
     * These are the defaults both after launch and after the clear menu item: the built-in
     * alphabet string, step 3, and empty text and result fields.
     */
    private void assertDefaultForm() {
        assertEquals(main.getString(R.string.alphabet), field(R.id.alph).getText().toString());
        assertEquals("3", field(R.id.step).getText().toString());
        assertEquals("", field(R.id.start).getText().toString());
        assertEquals("", field(R.id.finale).getText().toString());
    }

    @Test
    public void opensWithItsForm() {
        assertDefaultForm();
        for (int id : new int[] {R.id.crypt, R.id.decrypt, R.id.hard, R.id.adView}) {
            assertNotNull(main.findViewById(id));
        }
        RoboMenu menu = new RoboMenu(main);
        assertTrue(main.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
        assertNotNull(menu.findItem(R.id.action_alph));
    }

    @Test
    public void encrypts() {
        assertEquals("ТУЛЕЗХПЛУ", run("Привет, мир", R.id.crypt));
    }

    @Test
    public void decrypts() {
        assertEquals("ПРИВЕТМИР", run("ТУЛЕЗХПЛУ", R.id.decrypt));
        field(R.id.step).setText("36");
        // A step larger than the earlier 3 is still expected to decrypt, which means steps wrap
        // around the alphabet's length.
        assertEquals("ЯБЛОКО", run("ВДОСНС", R.id.decrypt));
    }

    @Test
    public void clearRestoresTheDefaults() {
        shadowOf(main).clickMenuItem(R.id.action_alph);
        field(R.id.step).setText("5");
        run("abc", R.id.crypt);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertDefaultForm();
    }

    @Test
    public void switchesToTheEnglishAlphabet() {
        shadowOf(main).clickMenuItem(R.id.action_alph);
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ", field(R.id.alph).getText().toString());
        field(R.id.step).setText("5");
        // With step 5, H becomes M and the wrap carries x, y, z to C, D, E; the comma and spaces
        // vanish.
        assertEquals("MJQQTBTWQICDE", run("Hello, World xyz", R.id.crypt));
    }

    @Test
    public void emptyTextOrStepAsksForOne() {
        // The preloaded result shows that bad input leaves it untouched; the error text replaces
        // the typed text.
        field(R.id.finale).setText("before");
        for (int button : new int[] {R.id.crypt, R.id.decrypt, R.id.hard}) {
            assertEquals("before", run("", button));
            assertEquals(main.getString(R.string.error), field(R.id.start).getText().toString());
        }
        for (int button : new int[] {R.id.crypt, R.id.decrypt}) {
            field(R.id.step).setText("");
            assertEquals("before", run("abc", button));
            assertEquals(main.getString(R.string.errorStep), field(R.id.step).getError());
        }
        // No rejected click may start the all-steps screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loadsTheBanner() {
        assertNotNull(main.findViewById(R.id.adView).getBackground());
    }

    @Test
    public void allStepsOpenTheirScreen() {
        shadowOf(main).clickMenuItem(R.id.action_alph);
        run("abc", R.id.hard);
        // Building CaesarCypher from the intent started by the hard button checks the whole
        // hand-over.
        Intent intent = shadowOf(main).getNextStartedActivity();
        CaesarCypher screen = Robolectric.buildActivity(CaesarCypher.class, intent).setup().get();
        String[] lines = ((TextView) screen.findViewById(R.id.fin)).getText().toString().split("\n");
        // There is one line per shift from 0 to 25, each "n. " plus the text shifted n places, so
        // shift 25 turns ABC into ZAB.
        assertEquals(26, lines.length);
        assertEquals("0. ABC", lines[0]);
        assertEquals("1. BCD", lines[1]);
        assertEquals("25. ZAB", lines[25]);
    }

    @Test
    public void shiftsWrapAroundTheAlphabet() {
        // X is at index 23; adding 3 gives 26, which wraps to A at 0.
        assertEquals("ABC", Main.crypto("XYZ", "ABCDEFGHIJKLMNOPQRSTUVWXYZ", 3));
        assertEquals("XYZ", Main.decrypto("ABC", "ABCDEFGHIJKLMNOPQRSTUVWXYZ", 3));
    }

    @Test
    public void lowerCaseMatchesAndOtherCharactersAreDropped() {
        // Lower-case letters match the alphabet yet come out upper-case: a, b, c shift by one to
        // B, C, A, and the dash, space and ! are dropped.
        assertEquals("BCA", Main.crypto("a-b c!", "abc", 1));
        assertEquals("CAB", Main.decrypto("a-b c!", "abc", 1));
    }
}
