/*
 * Drives the SMD resistor code screen through its on-screen keypad under Robolectric. It checks
 * the decoded value text, the colour-band drawables, the error toasts, which keys are enabled and
 * the screens the finder starts. Each test reaches the finder from the main menu through open()
 * and types with type(), so a disabled key fails the test. Results are read through check(),
 * band() and code().
 */
package com.calmetix.glcelectronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResistorValueFinderTest {

    /**
     * Taps the resistor button on a fully set-up main screen and takes the intent it would have
     * started. It checks that the intent targets the finder, then builds the finder with that
     * intent, so it starts as it would from the menu.
     */
    private ResistorValueFinder open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonResistor).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ResistorValueFinder.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ResistorValueFinder.class, next).setup().get();
    }

    private View key(ResistorValueFinder a, String name) {
        // Resolves the id from the key's name at run time, so the key "cl" maps to the resource
        // btn_cl.
        return a.findViewById(a.getResources().getIdentifier("btn_" + name, "id", a.getPackageName()));
    }

    /** Taps the keys as a user does: only keys that are enabled can be tapped. */
    private void type(ResistorValueFinder a, String keys) {
        for (char c : keys.toCharArray()) {
            // Keys are named in lower case, so typing "K" taps btn_k.
            View k = key(a, String.valueOf(Character.toLowerCase(c)));
            // Clickability stands for the key being enabled, so typing a key the keypad should
            // refuse fails here instead of adding the character.
            assertTrue("key " + c + " enabled", k.isClickable());
            k.performClick();
        }
    }

    private void clear(ResistorValueFinder a, int times) {
        // Extra taps on an empty code are allowed, and clearKeyRemovesLastCharacter relies on
        // this.
        for (int i = 0; i < times; i++) {
            key(a, "cl").performClick();
        }
    }

    private String check(ResistorValueFinder a, String keys) {
        type(a, keys);
        // The value text must be visible after Check. A rejected code leaves it hidden, so the
        // error tests press Check themselves instead of using this helper.
        a.findViewById(R.id.buttonCheck).performClick();
        TextView value = a.findViewById(R.id.txtValue);
        assertEquals(View.VISIBLE, value.getVisibility());
        return value.getText().toString();
    }

    private int band(ResistorValueFinder a, int id) {
        View v = a.findViewById(id);
        assertEquals(View.VISIBLE, v.getVisibility());
        // Compares the resource id the background drawable was created from, read through
        // Robolectric's shadow, so a band is checked by which colour drawable it shows.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private String code(ResistorValueFinder a) {
        return a.smdCodeInput.getEditText().getText().toString();
    }

    @Test
    public void multiplierLetterCodeShowsValueAndBands() {
        ResistorValueFinder a = open();
        // K marks the decimal point in kilo-ohms: 4.7 KΩ = 4700 Ω = 47 × 10², so the bands are 4,
        // 7 and multiplier 2, and the fourth band stays hidden.
        assertEquals("4.7 KΩ", check(a, "4K7"));
        assertEquals(R.drawable.color_4, band(a, R.id.imgColor1));
        assertEquals(R.drawable.color_7, band(a, R.id.imgColor2));
        assertEquals(R.drawable.color_2, band(a, R.id.imgColor3));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.imgColor4).getVisibility());
        assertEquals(a.getString(R.string.text_4band), ((TextView) a.findViewById(R.id.txtColors)).getText().toString());
        // Three taps empty the three-character code before the next one is typed.
        clear(a, 3);
        // R marks the decimal point in ohms, and the first band of 0.5 Ω is color_0.
        assertEquals("0.5 Ω", check(a, "0R5"));
        assertEquals(R.drawable.color_0, band(a, R.id.imgColor1));
    }

    @Test
    public void threeDigitCodeIsDigitsTimesTenToTheLast() {
        ResistorValueFinder a = open();
        // 472 = 47 × 10² = 4700 Ω, the same value and multiplier band as 4K7.
        assertEquals("4.7 KΩ", check(a, "472"));
        assertEquals(R.drawable.color_2, band(a, R.id.imgColor3));
    }

    @Test
    public void fourDigitCodePaintsFourBands() {
        ResistorValueFinder a = open();
        // 4702 = 470 × 10² = 47 000 Ω. The three digits take three bands, the exponent takes the
        // fourth, and the label switches to text_56band.
        assertEquals("47 KΩ", check(a, "4702"));
        assertEquals(R.drawable.color_0, band(a, R.id.imgColor3));
        assertEquals(R.drawable.color_2, band(a, R.id.imgColor4));
        assertEquals(a.getString(R.string.text_56band), ((TextView) a.findViewById(R.id.txtColors)).getText().toString());
    }

    @Test
    public void allZerosIsZeroOhm() {
        // Zero digits with a zero exponent give 0 Ω, shown without a K prefix.
        assertEquals("0 Ω", check(open(), "000"));
    }

    @Test
    public void eia96CodesUseTheTable() {
        ResistorValueFinder a = open();
        // Two digits and a letter are read as EIA-96: index 01 is 100 and B multiplies by 10,
        // giving 1000 Ω shown as 1.00 KΩ. Index 02 is 102 and A multiplies by 1.
        assertEquals("1.00 KΩ", check(a, "01B"));
        clear(a, 3);
        assertEquals("102 Ω", check(a, "02A"));
        clear(a, 3);
        // EIA-96 indexes start at 01, so 00 gives a toast naming the code and no value.
        type(a, "00B");
        a.findViewById(R.id.buttonCheck).performClick();
        assertEquals("Code 00 invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.txtValue).getVisibility());
    }

    @Test
    public void thirdGIsTenthOhms() {
        ResistorValueFinder a = open();
        // G in third place multiplies by 0.1: 47 × 0.1 = 4.7 Ω, drawn with the color_g band.
        assertEquals("4.7 Ω", check(a, "47G"));
        assertEquals(R.drawable.color_g, band(a, R.id.imgColor3));
    }

    @Test
    public void fourthSIsHundredthOhms() {
        ResistorValueFinder a = open();
        // S in fourth place multiplies by 0.01: 470 × 0.01 = 4.70 Ω, keeping three significant
        // digits.
        assertEquals("4.70 Ω", check(a, "470S"));
        assertEquals(R.drawable.color_s, band(a, R.id.imgColor4));
    }

    @Test
    public void fourCharacterKCodeShowsKiloOhms() {
        ResistorValueFinder a = open();
        // 4K70 keeps three figures: 4.70 KΩ = 470 × 10¹, so the fourth band is multiplier 1.
        assertEquals("4.70 KΩ", check(a, "4K70"));
        assertEquals(R.drawable.color_1, band(a, R.id.imgColor4));
    }

    @Test
    public void firstGTypedInFieldIsRejected() {
        ResistorValueFinder a = open();
        // Sets the text directly, bypassing the keypad, so the check itself must reject a leading
        // G.
        a.smdCodeInput.getEditText().setText("G47");
        a.findViewById(R.id.buttonCheck).performClick();
        assertEquals("First G invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.txtValue).getVisibility());
    }

    @Test
    public void shortCodeIsRejected() {
        ResistorValueFinder a = open();
        type(a, "47");
        a.findViewById(R.id.buttonCheck).performClick();
        assertEquals("Enter a 3 or 4 character code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearKeyRemovesLastCharacter() {
        ResistorValueFinder a = open();
        type(a, "47");
        clear(a, 1);
        assertEquals("4", code(a));
        clear(a, 2);
        assertEquals("", code(a));
    }

    @Test
    public void keysFollowTheTypedCode() {
        ResistorValueFinder a = open();
        // On an empty code the A key is off but K is on.
        assertFalse(key(a, "a").isClickable());
        assertTrue(key(a, "k").isClickable());
        // After "4K" the A and M keys are off and digits stay on.
        type(a, "4K");
        assertFalse(key(a, "a").isClickable());
        assertFalse(key(a, "m").isClickable());
        assertTrue(key(a, "7").isClickable());
        clear(a, 1);
        // After "47" the B key is on. After "470" S is on and X is off.
        type(a, "7");
        assertTrue(key(a, "b").isClickable());
        type(a, "0");
        assertTrue(key(a, "s").isClickable());
        assertFalse(key(a, "x").isClickable());
        // With "470G" typed, the 1 key is off while clear stays on, so the code can still be
        // edited.
        type(a, "G");
        assertFalse(key(a, "1").isClickable());
        assertTrue(key(a, "cl").isClickable());
    }

    @Test
    public void chartButtonsOpenMasterView() {
        ResistorValueFinder a = open();
        a.findViewById(R.id.buttonCCD).performClick();
        // Robolectric hands back each started intent once, so the next call sees the second
        // button's intent.
        Intent ccd = shadowOf(a).getNextStartedActivity();
        assertEquals(MasterView.class.getName(), ccd.getComponent().getClassName());
        assertEquals(a.getString(R.string.image_color_link), ccd.getStringExtra("SOURCE"));
        a.findViewById(R.id.buttonSMDcode).performClick();
        Intent smd = shadowOf(a).getNextStartedActivity();
        assertEquals(MasterView.class.getName(), smd.getComponent().getClassName());
        assertEquals(a.getString(R.string.image_smd_link), smd.getStringExtra("SOURCE"));
    }

    @Test
    public void helpOpensHelpLink() {
        ResistorValueFinder a = open();
        a.findViewById(R.id.buttonHelp).performClick();
        // Help opens its link with a VIEW intent and data, not with a screen of the app.
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(a.getString(R.string.help_link), help.getDataString());
    }
}
