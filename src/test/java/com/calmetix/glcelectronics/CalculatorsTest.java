/*
 * Robolectric tests drive three calculator screens as a user would. Each screen is reached through
 * the real main menu: its button is clicked, and the intent that click starts is replayed to build
 * the screen. Fields are then typed and spinner units picked before calculate is pressed. The
 * checks cover result strings, view visibility and the latest toast. Every test builds its own
 * activities, so no state carries over between them.
 */
package com.calmetix.glcelectronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Series/parallel, adjustable regulator and backlight screens, each opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Checks the class name of the started intent before building the screen, so a menu button
     * wired to the wrong screen fails here and not in a later lookup.
     */
    private <T extends Activity> T open(int menuButton, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(menuButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling lets work the screen posted during setup finish before any field is touched.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Spinner selection callbacks are posted, so the looper is idled before calculate reads the
     * chosen unit.
     */
    private static void unit(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void calculate(Activity a) {
        a.findViewById(R.id.buttonCalculate).performClick();
    }

    @Test
    public void seriesAndParallelOfTwoResistors() {
        ConnectedValue a = open(R.id.buttonConnect, ConnectedValue.class);
        // The ad frame starts hidden, and the series result stays invisible until a calculation
        // succeeds.
        assertEquals(View.GONE, a.findViewById(R.id.adFrame).getVisibility());
        assertEquals(View.INVISIBLE, a.seriesText.getVisibility());
        // Unit position 1 stands for kilo-ohms here: 1 K + 1 K gives 2 K in series, and 1 x 1 / 2
        // K gives 500 Ω in parallel.
        type(a, R.id.r1Input, "1");
        unit(a, R.id.r1Spinner, 1);
        type(a, R.id.r2Input, "1");
        unit(a, R.id.r2Spinner, 1);
        calculate(a);
        assertEquals("2 K\u03a9", text(a, R.id.seriesText));
        assertEquals("500 \u03a9", text(a, R.id.parallelText));
        assertEquals(View.VISIBLE, a.parallelText.getVisibility());
    }

    @Test
    public void threeResistorsWithR3Ticked() {
        ConnectedValue a = open(R.id.buttonConnect, ConnectedValue.class);
        // Ticking R3 must reveal its input and the R4 checkbox, which chains the optional
        // resistors.
        a.r3Check.performClick();
        assertEquals(View.VISIBLE, a.r3Input.getVisibility());
        assertEquals(View.VISIBLE, a.r4Check.getVisibility());
        // Position 2 stands for mega-ohms: 2 + 2 + 1 M gives 5 M, and 1 / (1/2 + 1/2 + 1) gives
        // 0.5 M, shown as 500 K.
        type(a, R.id.r1Input, "2");
        unit(a, R.id.r1Spinner, 2);
        type(a, R.id.r2Input, "2");
        unit(a, R.id.r2Spinner, 2);
        type(a, R.id.r3Input, "1");
        unit(a, R.id.r3Spinner, 2);
        calculate(a);
        assertEquals("5 M\u03a9", text(a, R.id.seriesText));
        assertEquals("500 K\u03a9", text(a, R.id.parallelText));
    }

    @Test
    public void missingR1IsReportedAndFocused() {
        ConnectedValue a = open(R.id.buttonConnect, ConnectedValue.class);
        type(a, R.id.r2Input, "1");
        calculate(a);
        assertEquals("R1 Value Missing", ShadowToast.getTextOfLatestToast());
        assertTrue(a.r1Input.isFocused());
        assertEquals(View.INVISIBLE, a.seriesText.getVisibility());
        // A lone "." counts as missing, just like an empty field, and still leaves the results
        // hidden.
        type(a, R.id.r1Input, ".");
        calculate(a);
        assertEquals("R1 Value Missing", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.seriesText.getVisibility());
    }

    @Test
    public void fiveResistorChainNeedsR5AndUntickingR3ClearsIt() {
        ConnectedValue a = open(R.id.buttonConnect, ConnectedValue.class);
        a.r3Check.performClick();
        a.r4Check.performClick();
        a.r5Check.performClick();
        // R5 is ticked but left empty on purpose, so the missing check reaches the fifth input and
        // focuses it.
        for (int id : new int[]{R.id.r1Input, R.id.r2Input, R.id.r3Input, R.id.r4Input}) {
            type(a, id, "100");
        }
        calculate(a);
        assertEquals("R5 Value Missing", ShadowToast.getTextOfLatestToast());
        assertTrue(a.r5Input.isFocused());
        type(a, R.id.r5Input, "100");
        calculate(a);
        // Five 100 Ω resistors give 500 Ω in series and 100 / 5 = 20 Ω in parallel.
        assertEquals("500 \u03a9", text(a, R.id.seriesText));
        assertEquals("20 \u03a9", text(a, R.id.parallelText));
        // Unticking R3 must also untick and hide everything after it, R4 and R5 included.
        a.r3Check.performClick();
        assertFalse(a.r4Check.isChecked());
        assertFalse(a.r5Check.isChecked());
        assertEquals(View.INVISIBLE, a.r5Input.getVisibility());
        assertEquals(View.INVISIBLE, a.r4Check.getVisibility());
    }

    @Test
    public void adjustableRegulatorGivesVoutAndMinimumVin() {
        AdjustableRegulator a = open(R.id.buttonAdjust, AdjustableRegulator.class);
        assertEquals(View.INVISIBLE, a.outputText.getVisibility());
        // The expected outputs fit Vref x (1 + R1/R2): 1.25 x (1 + 3/1) = 5 V, and with R1 changed
        // to 6.2, 1.25 x 7.2 = 9 V. The expected text keeps its trailing space.
        type(a, R.id.r1Input, "3");
        unit(a, R.id.r1Spinner, 1);
        type(a, R.id.r2Input, "1");
        unit(a, R.id.r2Spinner, 1);
        type(a, R.id.vrefInput, "1.25");
        calculate(a);
        assertEquals("5 V ", text(a, R.id.outputText));
        assertEquals("Minimum Vin 5 v", text(a, R.id.minInputText));
        assertEquals(View.VISIBLE, a.outputText.getVisibility());
        // Only R1 is retyped; the units picked earlier stay in force.
        type(a, R.id.r1Input, "6.2");
        calculate(a);
        assertEquals("9 V ", text(a, R.id.outputText));
        assertEquals("Minimum Vin 12 v", text(a, R.id.minInputText));
    }

    @Test
    public void adjustableRegulatorReportsMissingVref() {
        AdjustableRegulator a = open(R.id.buttonAdjust, AdjustableRegulator.class);
        // Both resistor fields are filled, so the only missing input is V-ref.
        type(a, R.id.r1Input, "3");
        type(a, R.id.r2Input, "1");
        calculate(a);
        assertEquals("V-ref Value Missing", ShadowToast.getTextOfLatestToast());
        assertTrue(a.vrefInput.isFocused());
        assertEquals(View.INVISIBLE, a.outputText.getVisibility());
        type(a, R.id.vrefInput, ".");
        calculate(a);
        assertEquals("V-ref Value Missing", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.outputText.getVisibility());
    }

    @Test
    public void backlightOfThreeStripesOfTenLedsAt3V() {
        VoltageBacklight a = open(R.id.buttonBacklight, VoltageBacklight.class);
        assertEquals(View.INVISIBLE, a.minText.getVisibility());
        // Thirty LEDs in all (3 stripes of 10): 90 V on load is 30 x 3 V, 99 V is 30 x 3.3 and
        // 127.8 V is 30 x 4.26.
        type(a, R.id.stripeCountInput, "3");
        type(a, R.id.ledCountInput, "10");
        calculate(a);
        assertEquals("Min : 99 V", text(a, R.id.minText));
        assertEquals("Max : 127.8 V", text(a, R.id.maxText));
        assertEquals("On Load : 90 V", text(a, R.id.loadText));
        assertEquals(View.VISIBLE, a.loadText.getVisibility());
    }

    @Test
    public void backlightReportsMissingStripeCountThenLedCount() {
        VoltageBacklight a = open(R.id.buttonBacklight, VoltageBacklight.class);
        // The stripe count is checked before the LED count, and a single space counts as empty.
        type(a, R.id.ledCountInput, "10");
        calculate(a);
        assertEquals("Fill up No. of Stripe", ShadowToast.getTextOfLatestToast());
        assertTrue(a.stripeCountInput.isFocused());
        type(a, R.id.stripeCountInput, "3");
        type(a, R.id.ledCountInput, " ");
        calculate(a);
        assertEquals("Fill up No. of LED On Stripe", ShadowToast.getTextOfLatestToast());
        assertTrue(a.ledCountInput.isFocused());
        assertEquals(View.INVISIBLE, a.minText.getVisibility());
    }
}
