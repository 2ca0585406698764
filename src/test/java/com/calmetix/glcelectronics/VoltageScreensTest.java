/*
 * Checks the voltage divider, regulator and feedback screens under Robolectric. Each screen is
 * launched from the main menu; the tests fill inputs, tick resistor boxes and press Check or
 * Reset, then read the Vout text, toasts and focus. Posted callbacks run only when the main looper
 * is idled, so click(), kilo() and open() idle it after acting. Vout text ends with a space, and
 * vout() reports a hidden result as "hidden".
 */
package com.calmetix.glcelectronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoltageScreensTest {

    /**
     * Builds the screen with the intent the menu button produced, after checking that the intent
     * targets the expected class.
     */
    private <T extends Activity> T open(int button, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The banner load reports on a posted task, and idling runs it. After that the screen is
        // expected to have hidden its ad frame.
        assertEquals(View.GONE, activity.findViewById(R.id.adFrame).getVisibility());
        return activity;
    }

    /** Types the value and picks "KΩ" in the resistor's unit spinner. */
    private void kilo(Activity a, int input, int spinner, String value) {
        type(a, input, value);
        ((Spinner) a.findViewById(spinner)).setSelection(1);
        // Index 1 of the unit spinner is KΩ. Idling lets any selection callback posted to the main
        // looper apply the unit before Check.
        ShadowLooper.idleMainLooper();
    }

    private void type(Activity a, int input, String value) {
        ((EditText) a.findViewById(input)).setText(value);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String vout(Activity a) {
        TextView vout = a.findViewById(R.id.txtVout);
        // Folding visibility into the result lets one assertEquals check both that Vout is hidden
        // and, when shown, its text.
        return vout.getVisibility() == View.VISIBLE ? vout.getText().toString() : "hidden";
    }

    private void assertMissing(Activity a, String message, int focused) {
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // A missing value also moves focus to the field that needs it.
        assertTrue(a.findViewById(focused).isFocused());
        assertEquals("hidden", vout(a));
    }

    private void assertReset(Activity a, int... inputs) {
        assertEquals("hidden", vout(a));
        // Reset is expected to untick R7 and hide its field and spinner, besides emptying the
        // listed inputs.
        assertFalse(((CheckBox) a.findViewById(R.id.checkBoxR7)).isChecked());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.txtR7).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.spinnerR7).getVisibility());
        for (int input : inputs) {
            assertEquals("", ((EditText) a.findViewById(input)).getText().toString());
        }
    }

    @Test
    public void dividerComputesVoutAndResets() {
        VoltageDivider a = open(R.id.buttonDivider, VoltageDivider.class);
        type(a, R.id.txtVin, "12");
        kilo(a, R.id.txtR1, R.id.spinnerR1, "10");
        kilo(a, R.id.txtR6, R.id.spinnerR6, "10");
        click(a, R.id.checkBoxR7);
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtR7).getVisibility());
        kilo(a, R.id.txtR7, R.id.spinnerR7, "10");
        click(a, R.id.buttonCheck);
        // Three equal 10 KΩ resistors across 12 V leave a third of it, 4 V.
        assertEquals("4 V ", vout(a));
        click(a, R.id.buttonReset);
        assertReset(a, R.id.txtVin, R.id.txtR1, R.id.txtR6, R.id.txtR7);
        assertTrue(a.vinInput.isFocused());
    }

    @Test
    public void dividerReportsMissingVin() {
        VoltageDivider a = open(R.id.buttonDivider, VoltageDivider.class);
        type(a, R.id.txtR1, "10");
        type(a, R.id.txtR6, "10");
        click(a, R.id.buttonCheck);
        assertMissing(a, "Vin Value Missing", R.id.txtVin);
        // A lone decimal point counts as missing, the same as an empty field.
        type(a, R.id.txtVin, ".");
        click(a, R.id.buttonCheck);
        assertMissing(a, "Vin Value Missing", R.id.txtVin);
    }

    @Test
    public void dividerAddsTickedSeriesResistorsAndAsksForEmptyOnes() {
        VoltageDivider a = open(R.id.buttonDivider, VoltageDivider.class);
        type(a, R.id.txtVin, "9");
        type(a, R.id.txtR1, "1");
        type(a, R.id.txtR6, "3");
        // A ticked R2 with no value blocks the result and takes focus.
        click(a, R.id.checkBoxR2);
        click(a, R.id.buttonCheck);
        assertMissing(a, "R2 Value Missing", R.id.txtR2);
        type(a, R.id.txtR2, "2");
        click(a, R.id.buttonCheck);
        // Consistent with 9 × R6 / (R1 + R2 + R6) = 9 × 3 / 6 = 4.5 V.
        assertEquals("4.5 V ", vout(a));
    }

    @Test
    public void regulatorComputesVoutWithAndWithoutR7AndResets() {
        VoltageRegulator a = open(R.id.buttonRegulator, VoltageRegulator.class);
        kilo(a, R.id.txtR1, R.id.spinnerR1, "10");
        kilo(a, R.id.txtR6, R.id.spinnerR6, "10");
        click(a, R.id.buttonCheck);
        // The values fit 2.5 × (1 + (R6 + R7) / R1): 2.5 × 2 = 5 V here, then 2.5 × 3 = 7.5 V with
        // R7 = 10 KΩ.
        assertEquals("5 V ", vout(a));
        click(a, R.id.checkBoxR7);
        kilo(a, R.id.txtR7, R.id.spinnerR7, "10");
        click(a, R.id.buttonCheck);
        assertEquals("7.5 V ", vout(a));
        click(a, R.id.buttonReset);
        assertReset(a, R.id.txtR1, R.id.txtR6, R.id.txtR7);
    }

    @Test
    public void regulatorReportsMissingR6() {
        VoltageRegulator a = open(R.id.buttonRegulator, VoltageRegulator.class);
        type(a, R.id.txtR1, "10");
        click(a, R.id.buttonCheck);
        assertMissing(a, "R6 Value Missing", R.id.txtR6);
        // As with Vin, a lone "." in R6 is reported as missing.
        type(a, R.id.txtR6, ".");
        click(a, R.id.buttonCheck);
        assertMissing(a, "R6 Value Missing", R.id.txtR6);
    }

    @Test
    public void feedbackComputesVoutWithAndWithoutR7AndResets() {
        FeedbackVoltage a = open(R.id.buttonFeedback, FeedbackVoltage.class);
        kilo(a, R.id.txtR1, R.id.spinnerR1, "10");
        kilo(a, R.id.txtR6, R.id.spinnerR6, "10");
        // The R1 unit label follows the spinner choice.
        assertEquals("KΩ", a.txtR1Kmr.getText().toString());
        type(a, R.id.txtVin, "1.25");
        click(a, R.id.buttonCheck);
        // Vin acts as the reference: 1.25 × (1 + 10 / 10) = 2.5 V, and adding R7 = 10 KΩ gives
        // 1.25 × (1 + 20 / 10) = 3.75 V.
        assertEquals("2.5 V ", vout(a));
        click(a, R.id.checkBoxR7);
        kilo(a, R.id.txtR7, R.id.spinnerR7, "10");
        click(a, R.id.buttonCheck);
        assertEquals("3.75 V ", vout(a));
        click(a, R.id.buttonReset);
        assertReset(a, R.id.txtR1, R.id.txtR6, R.id.txtR7, R.id.txtVin);
    }

    @Test
    public void feedbackCheckboxChainRevealsStepByStepAndCollapses() {
        FeedbackVoltage a = open(R.id.buttonFeedback, FeedbackVoltage.class);
        // Each box in the R2 to R5 chain is hidden until the one before it is ticked. Ticking R4
        // shows its spinner and focuses its field.
        assertEquals(View.INVISIBLE, a.r3_cb.getVisibility());
        click(a, R.id.checkBoxR2);
        click(a, R.id.checkBoxR3);
        click(a, R.id.checkBoxR4);
        assertEquals(View.VISIBLE, a.r5_cb.getVisibility());
        assertEquals(View.VISIBLE, a.r4_sp.getVisibility());
        assertTrue(a.txtR4.isFocused());
        // Unticking R2 unticks and hides every later box, field and spinner in the chain.
        click(a, R.id.checkBoxR2);
        assertFalse(a.r3_cb.isChecked() || a.r4_cb.isChecked());
        for (View v : new View[]{a.r3_cb, a.r4_cb, a.r5_cb, a.txtR2, a.txtR3, a.txtR4, a.r2_sp, a.r4_sp}) {
            assertEquals(View.INVISIBLE, v.getVisibility());
        }
        click(a, R.id.checkBoxR2);
        click(a, R.id.checkBoxR3);
        click(a, R.id.checkBoxR4);
        click(a, R.id.checkBoxR5);
        // Reset after ticking the whole chain leaves R2's box visible, R5 unticked and R5's field
        // hidden.
        click(a, R.id.buttonReset);
        assertTrue(a.r2_cb.getVisibility() == View.VISIBLE && !a.r5_cb.isChecked());
        assertEquals(View.INVISIBLE, a.txtR5.getVisibility());
    }

    @Test
    public void feedbackReportsMissingR1() {
        FeedbackVoltage a = open(R.id.buttonFeedback, FeedbackVoltage.class);
        type(a, R.id.txtR6, "10");
        type(a, R.id.txtVin, "1.25");
        click(a, R.id.buttonCheck);
        assertMissing(a, "R1 Value Missing", R.id.txtR1);
        type(a, R.id.txtR1, ".");
        click(a, R.id.buttonCheck);
        assertMissing(a, "R1 Value Missing", R.id.txtR1);
    }
}
