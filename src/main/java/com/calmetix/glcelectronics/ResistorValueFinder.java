/*
 * Activity that turns a resistor marking typed on an on-screen keypad into a resistance text and
 * colored band swatches. onClick appends the tapped key's label to the field or drops its last
 * character. Writing the text back fires the TextWatcher, which hides the old result and enables
 * only the keys allowed for the current length and contents. decode3Band and decode4Band read the
 * shared inputText, refuse G or S in leading places, write the value into valueText, then on most
 * paths rewrite the character fields as band symbols before the show methods paint them. A banner
 * ad loads into a frame that appears only once loaded.
 */
package com.calmetix.glcelectronics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.calc.DisplayUtils;
import app.calc.ResistorFinderCallback;
import util.ResistorValueFinderActionListener;
import app.calc.ResistorValueFinderClickListener;
import app.calc.TextInputs;
import app.calc.TrimmedTextAppender;

/**
 * Implements View.OnClickListener so a single onClick serves all twenty-five keypad cards, told
 * apart by view id. The check, SMD, CCD and help buttons get separate listener objects built with
 * this activity.
 */
public class ResistorValueFinder extends AppCompatActivity implements View.OnClickListener{
    public static final int INITIAL_STATE = 0;
    public Button checkButton, ccdButton, smdButton, helpButton;
    public TextInputLayout smdCodeInput;
    /**
     * The four band views are TextViews used only as color swatches: the shown code changes their
     * background drawable and visibility, never their text. valueText carries the decoded
     * resistance and colorsText a caption chosen by the show methods.
     */
    public TextView valueText, colorsText, band1View, band2View, band3View, band4View;
    /**
     * Keypad keys: digits, the letters used as multipliers or codes, and cardClear for deleting
     * the last character. Which ones accept taps is switched at runtime through setClickable.
     */
    public CardView card0, card1, card2, card3, card4, card5, card6, card7, card8, card9;
    public CardView cardClear, cardA, cardB, cardC, cardD, cardE, cardF, cardG, cardS, cardX;
    public CardView cardY, cardZ, cardK, cardM, cardR;
    /**
     * Label views, one per key, that onClick passes to TrimmedTextAppender together with the
     * current text; the result becomes the new code.
     */
    public TextView label0, label1, label2, label3, label4, label5, label6, label7, label8, label9;
    public TextView labelA, labelB, labelC, labelD, labelE, labelF, labelG, labelS, labelX;
    public TextView labelY, labelZ, labelK, labelM, labelR;
    /**
     * inputText is the code under work: onTextChanged and onClick overwrite it, and the decode
     * methods index into it by position. resultCode is a scratch value, either the formatted
     * result or, on the letter-code path, a three-digit significand. showError reads errorMessage,
     * so it must be set first.
     */
    public String inputText, resultCode, errorMessage;
    /**
     * parsedValue is written by validateInputNumber from the whole field text.
     */
    public int pendingCount, parsedValue;
    public FrameLayout adFrame;
    public AdView adView;
    /**
     * Band symbols shared between the decode methods and the show methods. Decoding first reads
     * them from inputText, then on most paths overwrites them with digits, G or S that map to a
     * drawable. Being Character, they are unboxed in every comparison and must be set before
     * show4Band or show56Band runs.
     */
    public Character firstChar, secondChar, thirdChar, fourthChar;

    /**
     * Matches strings made only of ASCII digits; the star also lets the empty string match.
     */
    public final String digitsPattern = "^[0-9]*$";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; the flag is set before setContentView inflates the
        // layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_resistor_value_finder);
        //set the global view references
        checkButton = findViewById(R.id.buttonCheck);
        smdCodeInput = findViewById(R.id.txtSmdCode);
        valueText = findViewById(R.id.txtValue);
        colorsText = findViewById(R.id.txtColors);
        band1View = findViewById(R.id.imgColor1);
        band2View = findViewById(R.id.imgColor2);
        band3View = findViewById(R.id.imgColor3);
        band4View = findViewById(R.id.imgColor4);
        card0 = findViewById(R.id.btn_0);
        card1 = findViewById(R.id.btn_1);
        card2 = findViewById(R.id.btn_2);
        card3 = findViewById(R.id.btn_3);
        card4 = findViewById(R.id.btn_4);
        card5 = findViewById(R.id.btn_5);
        card6 = findViewById(R.id.btn_6);
        card7 = findViewById(R.id.btn_7);
        card8 = findViewById(R.id.btn_8);
        card9 = findViewById(R.id.btn_9);
        cardA = findViewById(R.id.btn_a);
        cardB = findViewById(R.id.btn_b);
        cardC = findViewById(R.id.btn_c);
        cardClear = findViewById(R.id.btn_cl);
        cardD = findViewById(R.id.btn_d);
        cardE = findViewById(R.id.btn_e);
        cardF = findViewById(R.id.btn_f);
        cardG = findViewById(R.id.btn_g);
        cardK = findViewById(R.id.btn_k);
        cardM = findViewById(R.id.btn_m);
        cardR = findViewById(R.id.btn_r);
        cardS = findViewById(R.id.btn_s);
        cardX = findViewById(R.id.btn_x);
        cardY = findViewById(R.id.btn_y);
        cardZ = findViewById(R.id.btn_z);
        labelA = findViewById(R.id.txt_a);
        labelB = findViewById(R.id.txt_b);
        labelC = findViewById(R.id.txt_c);
        labelD = findViewById(R.id.txt_d);
        labelE = findViewById(R.id.txt_e);
        labelF = findViewById(R.id.txt_f);
        labelG = findViewById(R.id.txt_g);
        labelK = findViewById(R.id.txt_k);
        labelM = findViewById(R.id.txt_m);
        labelR = findViewById(R.id.txt_r);
        labelS = findViewById(R.id.txt_s);
        labelX = findViewById(R.id.txt_x);
        labelY = findViewById(R.id.txt_y);
        labelZ = findViewById(R.id.txt_z);
        label1 = findViewById(R.id.txt_1);
        label2 = findViewById(R.id.txt_2);
        label3 = findViewById(R.id.txt_3);
        label4 = findViewById(R.id.txt_4);
        label5 = findViewById(R.id.txt_5);
        label6 = findViewById(R.id.txt_6);
        label7 = findViewById(R.id.txt_7);
        label8 = findViewById(R.id.txt_8);
        label9 = findViewById(R.id.txt_9);
        label0 = findViewById(R.id.txt_0);
        ccdButton = findViewById(R.id.buttonCCD);
        smdButton = findViewById(R.id.buttonSMDcode);
        helpButton = findViewById(R.id.buttonHelp);

        //Move the focus to keypad
        smdCodeInput.setFocusable(false);
        // Throws NullPointerException if the input layout holds no EditText. The TextWatcher is
        // attached further down, so clearing the field here does not run onTextChanged; the
        // resetButtonStates call at the end sets the starting key states instead.
        Objects.requireNonNull(smdCodeInput.getEditText()).setText("");
        // Hides the soft keyboard only when some view already has focus, because
        // hideSoftInputFromWindow needs that view's window token.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        //Initialize Ad View
        adFrame = findViewById(R.id.adFrame);
        // Stays hidden until onAdLoaded makes it visible; onAdFailedToLoad hides it again.
        adFrame.setVisibility(View.GONE);
        // Starts the Mobile Ads SDK, with completion reported to ResistorFinderCallback.INSTANCE;
        // the banner request below is made right away without waiting for it.
        MobileAds.initialize(this, ResistorFinderCallback.INSTANCE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id2));
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner size takes a width in density-independent pixels, so the screen
        // width is divided by density: 1080 px at density 3.0 gives a 360 dp banner.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        // The AdView sits inside adFrame, so toggling the frame's visibility shows or hides the
        // banner as a whole.
        adFrame.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adFrame.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                adFrame.setVisibility(View.VISIBLE);
            }});

        //Set the click listeners for keypad buttons
        card0.setOnClickListener(this);
        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        card4.setOnClickListener(this);
        card5.setOnClickListener(this);
        card6.setOnClickListener(this);
        card7.setOnClickListener(this);
        card8.setOnClickListener(this);
        card9.setOnClickListener(this);
        cardA.setOnClickListener(this);
        cardB.setOnClickListener(this);
        cardC.setOnClickListener(this);
        cardClear.setOnClickListener(this);
        cardD.setOnClickListener(this);
        cardE.setOnClickListener(this);
        cardF.setOnClickListener(this);
        cardG.setOnClickListener(this);
        cardK.setOnClickListener(this);
        cardM.setOnClickListener(this);
        cardR.setOnClickListener(this);
        cardS.setOnClickListener(this);
        cardX.setOnClickListener(this);
        cardY.setOnClickListener(this);
        cardZ.setOnClickListener(this);

        //set the click listeners for SMD/CCD/Help button
        ccdButton.setOnClickListener(new ResistorValueFinderClickListener(this,0));
        smdButton.setOnClickListener(new ResistorValueFinderActionListener(this,0));
        helpButton.setOnClickListener(new ResistorValueFinderClickListener(this,1));
        checkButton.setOnClickListener(new ResistorValueFinderActionListener(this,1));
        //Check the changes in smd code text and restrict the keyboard input accordingly
        smdCodeInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int j, int i1) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int j, int i1) {
                //Hide the previous result, then enable only the buttons applicable
                // to the current code
                valueText.setVisibility(View.INVISIBLE);
                band1View.setVisibility(View.INVISIBLE);
                band2View.setVisibility(View.INVISIBLE);
                band3View.setVisibility(View.INVISIBLE);
                band4View.setVisibility(View.INVISIBLE);
                colorsText.setVisibility(View.INVISIBLE);
                inputText = "";
                inputText = TextInputs.getTextFrom(smdCodeInput);
                // At exactly two characters every key is enabled, and the contains checks below
                // then narrow that down. For example, after two keypad symbols such as 4 and 7,
                // the letters A to F and X to Z become usable as the third symbol of a
                // three-character code.
                if (inputText.length() == 2) {
                    cardA.setClickable(true);
                    cardB.setClickable(true);
                    cardC.setClickable(true);
                    cardD.setClickable(true);
                    cardE.setClickable(true);
                    cardF.setClickable(true);
                    cardG.setClickable(true);
                    cardS.setClickable(true);
                    cardX.setClickable(true);
                    cardY.setClickable(true);
                    cardZ.setClickable(true);
                    cardR.setClickable(true);
                    cardK.setClickable(true);
                    cardM.setClickable(true);
                    card0.setClickable(true);
                    card1.setClickable(true);
                    card2.setClickable(true);
                    card3.setClickable(true);
                    card4.setClickable(true);
                    card5.setClickable(true);
                    card6.setClickable(true);
                    card7.setClickable(true);
                    card8.setClickable(true);
                    card9.setClickable(true);
                } else {
                    // Any other length starts from resetButtonStates, with digits plus R, K and M
                    // enabled. At length three G and S are added, so after 470 a fourth symbol G
                    // or S can follow; lengths zero, one and four or more keep only the reset set.
                    int length = inputText.length();
                    resetButtonStates();
                    if (length == 3) {
                        cardG.setClickable(true);
                        cardS.setClickable(true);
                    }
                }
                // Once a code letter or a G/S suffix is present, every letter and digit key is
                // switched off, leaving only the clear key, so nothing more can be typed until it
                // is removed. The single bar is Java's non-short-circuit OR, so all eleven
                // contains calls run each time.
                if (inputText.contains("A") | inputText.contains("B") | inputText.contains("C") |
                        inputText.contains("D") | inputText.contains("E") | inputText.contains("F")
                        | inputText.contains("G") | inputText.contains("S") | inputText.contains("X")
                        | inputText.contains("Y") | inputText.contains("Z")) {
                    disableLetterButtons();
                    card0.setClickable(false);
                    card1.setClickable(false);
                    card2.setClickable(false);
                    card3.setClickable(false);
                    card4.setClickable(false);
                    card5.setClickable(false);
                    card6.setClickable(false);
                    card7.setClickable(false);
                    card8.setClickable(false);
                    card9.setClickable(false);
                }
                // A multiplier letter turns off all letter keys but leaves the digits as set
                // above, so once one of R, K or M is in the code no further letter can be keyed,
                // while digits may still follow, as in 4K7.
                if (inputText.contains("R") | inputText.contains("K") | inputText.contains("M")) {
                    disableLetterButtons();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
        // Runs after all setOnClickListener calls because registering a click listener makes a
        // view clickable; without this reset the letter keys would accept taps before any text is
        // typed.
        resetButtonStates();
    }

    /**
     * Hides every result view and shows errorMessage in a long toast pinned to the top center. It
     * only hides valueText and the swatches; their text, backgrounds and the band fields stay as
     * they were.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void showError() {
        valueText.setVisibility(View.INVISIBLE);
        band1View.setVisibility(View.INVISIBLE);
        band2View.setVisibility(View.INVISIBLE);
        band3View.setVisibility(View.INVISIBLE);
        band4View.setVisibility(View.INVISIBLE);
        colorsText.setVisibility(View.INVISIBLE);
        Toast toast = Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
        toast.show();
    }

    /**
     * Turns off tap handling on all fourteen letter keys; digits and the clear key are left as
     * they were, so callers decide what stays usable.
     */
    public final void disableLetterButtons() {
        cardA.setClickable(false);
        cardB.setClickable(false);
        cardC.setClickable(false);
        cardD.setClickable(false);
        cardE.setClickable(false);
        cardF.setClickable(false);
        cardG.setClickable(false);
        cardS.setClickable(false);
        cardX.setClickable(false);
        cardY.setClickable(false);
        cardZ.setClickable(false);
        cardR.setClickable(false);
        cardK.setClickable(false);
        cardM.setClickable(false);
    }

    /**
     * Paints the first three swatches from firstChar, secondChar and thirdChar and sets the
     * four-band caption. Each ladder maps one symbol to one drawable; bands one and two accept
     * only digits, while band three also takes g/G and s/S. A symbol with no match leaves that
     * swatch's previous background in place. The swatches are not made visible here; callers do
     * that.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public final void show4Band() {
        if (firstChar == '0') { band1View.setBackground(getDrawable(R.drawable.color_0)); }
        if (firstChar == '1') { band1View.setBackground(getDrawable(R.drawable.color_1)); }
        if (firstChar == '2') { band1View.setBackground(getDrawable(R.drawable.color_2)); }
        if (firstChar == '3') { band1View.setBackground(getDrawable(R.drawable.color_3)); }
        if (firstChar == '4') { band1View.setBackground(getDrawable(R.drawable.color_4)); }
        if (firstChar == '5') { band1View.setBackground(getDrawable(R.drawable.color_5)); }
        if (firstChar == '6') { band1View.setBackground(getDrawable(R.drawable.color_6)); }
        if (firstChar == '7') { band1View.setBackground(getDrawable(R.drawable.color_7)); }
        if (firstChar == '8') { band1View.setBackground(getDrawable(R.drawable.color_8)); }
        if (firstChar == '9') { band1View.setBackground(getDrawable(R.drawable.color_9)); }

        if (secondChar == '0') { band2View.setBackground(getDrawable(R.drawable.color_0)); }
        if (secondChar == '1') { band2View.setBackground(getDrawable(R.drawable.color_1)); }
        if (secondChar == '2') { band2View.setBackground(getDrawable(R.drawable.color_2)); }
        if (secondChar == '3') { band2View.setBackground(getDrawable(R.drawable.color_3)); }
        if (secondChar == '4') { band2View.setBackground(getDrawable(R.drawable.color_4)); }
        if (secondChar == '5') { band2View.setBackground(getDrawable(R.drawable.color_5)); }
        if (secondChar == '6') { band2View.setBackground(getDrawable(R.drawable.color_6)); }
        if (secondChar == '7') { band2View.setBackground(getDrawable(R.drawable.color_7)); }
        if (secondChar == '8') { band2View.setBackground(getDrawable(R.drawable.color_8)); }
        if (secondChar == '9') { band2View.setBackground(getDrawable(R.drawable.color_9)); }

        if (thirdChar == '0') { band3View.setBackground(getDrawable(R.drawable.color_0)); }
        if (thirdChar == '1') { band3View.setBackground(getDrawable(R.drawable.color_1)); }
        if (thirdChar == '2') { band3View.setBackground(getDrawable(R.drawable.color_2)); }
        if (thirdChar == '3') { band3View.setBackground(getDrawable(R.drawable.color_3)); }
        if (thirdChar == '4') { band3View.setBackground(getDrawable(R.drawable.color_4)); }
        if (thirdChar == '5') { band3View.setBackground(getDrawable(R.drawable.color_5)); }
        if (thirdChar == '6') { band3View.setBackground(getDrawable(R.drawable.color_6)); }
        if (thirdChar == '7') { band3View.setBackground(getDrawable(R.drawable.color_7)); }
        if (thirdChar == '8') { band3View.setBackground(getDrawable(R.drawable.color_8)); }
        if (thirdChar == '9') { band3View.setBackground(getDrawable(R.drawable.color_9)); }
        // G and S here come from decode3Band remapping; for example 4R7 becomes 4, 7 and G, so
        // band three is painted with color_g.
        if ((thirdChar == 'g') | (thirdChar == 'G')){ band3View.setBackground(getDrawable(R.drawable.color_g)); }
        if ((thirdChar == 's') | (thirdChar == 'S')){ band3View.setBackground(getDrawable(R.drawable.color_s)); }
        colorsText.setVisibility(View.VISIBLE);
        colorsText.setText(R.string.text_4band);
    }

    /**
     * Builds on show4Band, then paints band four and swaps the caption to the five/six-band text.
     * The swatches are revealed only when firstChar is not R: a code such as R047 keeps firstChar
     * as R, so it shows the value and caption while the swatches stay hidden from onTextChanged.
     */
    public final void show56Band() {
        show4Band();
        if (fourthChar == '0') { band4View.setBackground(getDrawable(R.drawable.color_0)); }
        if (fourthChar == '1') { band4View.setBackground(getDrawable(R.drawable.color_1)); }
        if (fourthChar == '2') { band4View.setBackground(getDrawable(R.drawable.color_2)); }
        if (fourthChar == '3') { band4View.setBackground(getDrawable(R.drawable.color_3)); }
        if (fourthChar == '4') { band4View.setBackground(getDrawable(R.drawable.color_4)); }
        if (fourthChar == '5') { band4View.setBackground(getDrawable(R.drawable.color_5)); }
        if (fourthChar == '6') { band4View.setBackground(getDrawable(R.drawable.color_6)); }
        if (fourthChar == '7') { band4View.setBackground(getDrawable(R.drawable.color_7)); }
        if (fourthChar == '8') { band4View.setBackground(getDrawable(R.drawable.color_8)); }
        if (fourthChar == '9') { band4View.setBackground(getDrawable(R.drawable.color_9)); }
        // fourthChar gets G or S from the suffix cases and the R-in-second or R-in-third cases of
        // decode4Band; the K and M cases and the R-last case store digits there instead.
        if ((fourthChar == 'g') | (fourthChar == 'G')){ band4View.setBackground(getDrawable(R.drawable.color_g)); }
        if ((fourthChar == 's') | (fourthChar == 'S')){ band4View.setBackground(getDrawable(R.drawable.color_s)); }
        colorsText.setText(R.string.text_56band);
        if (firstChar != 'R'){
            band1View.setVisibility(View.VISIBLE);
            band2View.setVisibility(View.VISIBLE);
            band3View.setVisibility(View.VISIBLE);
            band4View.setVisibility(View.VISIBLE);
        }
        valueText.setVisibility(View.VISIBLE);
    }

    /**
     * Three-band counterpart used by decode3Band: paints bands one to three, then reveals them
     * with the value. band4View is not touched, so it keeps the state onTextChanged gave it.
     */
    public final void showFourBandResult() {
        show4Band();
        valueText.setVisibility(View.VISIBLE);
        band1View.setVisibility(View.VISIBLE);
        band2View.setVisibility(View.VISIBLE);
        band3View.setVisibility(View.VISIBLE);
    }

    /**
     * Parses the whole field text as an int and stores it in parsedValue. Integer.parseInt throws
     * NumberFormatException on empty text, any non-digit or a value beyond int range, so a caller
     * needs digit-only input. Only a value below 1, such as 0 or 000, changes the screen: it shows
     * 0 Ω and hides the caption, and any other value leaves the views as they are.
     */
    public final void validateInputNumber() {
        parsedValue = Integer.parseInt(Objects.requireNonNull(smdCodeInput.getEditText()).getText().toString());
        if (parsedValue < 1) {
            valueText.setText("0 Ω");
            valueText.setVisibility(View.VISIBLE);
            colorsText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Decodes a three-symbol code from inputText, which must hold at least three characters or
     * charAt throws. A leading G or S is refused with a toast. Otherwise the first matching case
     * wins: G or S suffix, then K, M and R multipliers, then a code letter in third place. Each
     * case sets valueText, and all but the code-letter case remap the fields to band symbols and
     * show three swatches. Three plain digits match no case and change nothing.
     */
    public final void decode3Band() {
        firstChar = inputText.charAt(0);
        secondChar = inputText.charAt(1);
        thirdChar = inputText.charAt(2);
        //validate smd code
        if (firstChar == 'G') { errorMessage = "First G invalid"; showError(); return; }
        if (firstChar == 'S') { errorMessage = "First S invalid"; showError(); return; }
        if (secondChar == 'G') { errorMessage = "Second G invalid"; showError(); return; }
        if (secondChar == 'S') { errorMessage = "Second S invalid"; showError(); return; }

        // G as third symbol puts a decimal point after the first digit, so 47G reads 4.7 Ω and
        // paints 4, 7 and the G swatch.
        if (thirdChar == 'G') {
            resultCode = String.format("%s.%s Ω", firstChar, secondChar);
            valueText.setText(resultCode);
            firstChar = inputText.charAt(0);
            secondChar = inputText.charAt(1);
            thirdChar = 'G';
            showFourBandResult();
            return;
        }

        // S as third symbol places both digits after 0., so 47S reads 0.47 Ω.
        if (thirdChar == 'S') {
            resultCode = String.format("0.%s%s Ω", firstChar, secondChar);
            valueText.setText(resultCode);
            firstChar = inputText.charAt(0);
            secondChar = inputText.charAt(1);
            thirdChar = 'S';
            showFourBandResult();
            return;
        }
        //process multiplier for kilo ohms
        if ((firstChar == 'K') | (secondChar == 'K') | (thirdChar == 'K')) {
            if (firstChar == 'K'){
                resultCode = inputText.substring(1, 3);
                valueText.setText(String.format("%s0 Ω", resultCode));
                firstChar = inputText.charAt(1);
                secondChar = inputText.charAt(2);
                thirdChar = '1';
            }
            if (secondChar == 'K'){
                resultCode = firstChar + "." + thirdChar + " KΩ";
                valueText.setText(resultCode);
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(2);
                thirdChar = '2';
            }
            if (thirdChar == 'K'){
                resultCode = inputText.substring(0, 2) + " KΩ";
                valueText.setText(resultCode);
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(1);
                thirdChar = '3';
            }
            showFourBandResult();
            return;
        }
        //process multiplier for mega ohms
        if ((firstChar == 'M') | (secondChar == 'M') | (thirdChar == 'M')) {
            if (firstChar == 'M'){
                resultCode = inputText.substring(1, 3);
                valueText.setText(String.format("%s0 KΩ", resultCode));
                firstChar = inputText.charAt(1);
                secondChar = inputText.charAt(2);
                thirdChar = '4';
            }
            if (secondChar == 'M'){
                resultCode = firstChar + "." + thirdChar + " MΩ";
                valueText.setText(resultCode);
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(2);
                thirdChar = '5';
            }
            if (thirdChar == 'M'){
                resultCode = inputText.substring(0, 2) + " MΩ";
                valueText.setText(resultCode);
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(1);
                thirdChar = '6';
            }
            showFourBandResult();
            return;
        }
        //process multiplier for ohms
        if ((firstChar == 'R') | (secondChar == 'R') | (thirdChar == 'R')) {
            if (firstChar == 'R'){
                resultCode = inputText.substring(1, 3);
                valueText.setText(String.format("0.%s Ω", resultCode));
                firstChar = inputText.charAt(1);
                secondChar = inputText.charAt(2);
                thirdChar = 'S';
            }
            else if (secondChar == 'R'){
                resultCode = String.format("%s.%s Ω", firstChar, thirdChar);
                valueText.setText(resultCode);
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(2);
                thirdChar = 'G';
            }
            else if (thirdChar == 'R'){
                resultCode = String.format("%s Ω", inputText.substring(0, 2));
                valueText.setText(resultCode);
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(1);
                thirdChar = '0';
            }
            showFourBandResult();
            return;
        }

        // A code letter in third place scales a three-digit significand looked up from the two
        // leading characters. Only valueText is revealed on this path; no swatch is painted and
        // the caption stays hidden.
        if ((thirdChar == 'A') | (thirdChar == 'B') | (thirdChar == 'C') | (thirdChar == 'D') |
            (thirdChar == 'E') | (thirdChar == 'F') | (thirdChar == 'X') | (thirdChar == 'Y') |
            (thirdChar == 'Z')) {
            String inputStr = inputText.substring(0, 2);
            // parseInt throws NumberFormatException if the first two characters are not digits.
            // onTextChanged enables these letters only at length two, when none of the listed
            // letters is already present.
            int value = Integer.parseInt(inputStr);
            // A code outside 1–96 matches no entry and is refused.
            if ((value < 1) | (value > 96)) { errorMessage = "Code " + inputStr + " invalid"; showError(); return; }
            // Each index from 1 to 96 matches exactly one of these tests, so resultCode is always
            // a three-digit string here; the range check above has already returned for any other
            // index.
            if (value == 1) { resultCode = "100"; }
            if (value == 2) { resultCode = "102"; }
            if (value == 3) { resultCode = "105"; }
            if (value == 4) { resultCode = "107"; }
            if (value == 5) { resultCode = "110"; }
            if (value == 6) { resultCode = "113"; }
            if (value == 7) { resultCode = "115"; }
            if (value == 8) { resultCode = "118"; }
            if (value == 9) { resultCode = "121"; }
            if (value == 10) { resultCode = "124"; }
            if (value == 11) { resultCode = "127"; }
            if (value == 12) { resultCode = "130"; }
            if (value == 13) { resultCode = "133"; }
            if (value == 14) { resultCode = "137"; }
            if (value == 15) { resultCode = "140"; }
            if (value == 16) { resultCode = "143"; }
            if (value == 17) { resultCode = "147"; }
            if (value == 18) { resultCode = "150"; }
            if (value == 19) { resultCode = "154"; }
            if (value == 20) { resultCode = "158"; }
            if (value == 21) { resultCode = "162"; }
            if (value == 22) { resultCode = "165"; }
            if (value == 23) { resultCode = "169"; }
            if (value == 24) { resultCode = "174"; }
            if (value == 25) { resultCode = "178"; }
            if (value == 26) { resultCode = "182"; }
            if (value == 27) { resultCode = "187"; }
            if (value == 28) { resultCode = "191"; }
            if (value == 29) { resultCode = "196"; }
            if (value == 30) { resultCode = "200"; }
            if (value == 31) { resultCode = "205"; }
            if (value == 32) { resultCode = "210"; }
            if (value == 33) { resultCode = "215"; }
            if (value == 34) { resultCode = "221"; }
            if (value == 35) { resultCode = "226"; }
            if (value == 36) { resultCode = "232"; }
            if (value == 37) { resultCode = "237"; }
            if (value == 38) { resultCode = "243"; }
            if (value == 39) { resultCode = "249"; }
            if (value == 40) { resultCode = "255"; }
            if (value == 41) { resultCode = "261"; }
            if (value == 42) { resultCode = "267"; }
            if (value == 43) { resultCode = "274"; }
            if (value == 44) { resultCode = "280"; }
            if (value == 45) { resultCode = "287"; }
            if (value == 46) { resultCode = "294"; }
            if (value == 47) { resultCode = "301"; }
            if (value == 48) { resultCode = "309"; }
            if (value == 49) { resultCode = "316"; }
            if (value == 50) { resultCode = "324"; }
            if (value == 51) { resultCode = "332"; }
            if (value == 52) { resultCode = "340"; }
            if (value == 53) { resultCode = "348"; }
            if (value == 54) { resultCode = "357"; }
            if (value == 55) { resultCode = "365"; }
            if (value == 56) { resultCode = "374"; }
            if (value == 57) { resultCode = "383"; }
            if (value == 58) { resultCode = "392"; }
            if (value == 59) { resultCode = "402"; }
            if (value == 60) { resultCode = "412"; }
            if (value == 61) { resultCode = "422"; }
            if (value == 62) { resultCode = "432"; }
            if (value == 63) { resultCode = "442"; }
            if (value == 64) { resultCode = "453"; }
            if (value == 65) { resultCode = "464"; }
            if (value == 66) { resultCode = "475"; }
            if (value == 67) { resultCode = "487"; }
            if (value == 68) { resultCode = "499"; }
            if (value == 69) { resultCode = "511"; }
            if (value == 70) { resultCode = "523"; }
            if (value == 71) { resultCode = "536"; }
            if (value == 72) { resultCode = "549"; }
            if (value == 73) { resultCode = "562"; }
            if (value == 74) { resultCode = "576"; }
            if (value == 75) { resultCode = "590"; }
            if (value == 76) { resultCode = "604"; }
            if (value == 77) { resultCode = "619"; }
            if (value == 78) { resultCode = "634"; }
            if (value == 79) { resultCode = "649"; }
            if (value == 80) { resultCode = "665"; }
            if (value == 81) { resultCode = "681"; }
            if (value == 82) { resultCode = "698"; }
            if (value == 83) { resultCode = "715"; }
            if (value == 84) { resultCode = "732"; }
            if (value == 85) { resultCode = "750"; }
            if (value == 86) { resultCode = "768"; }
            if (value == 87) { resultCode = "787"; }
            if (value == 88) { resultCode = "806"; }
            if (value == 89) { resultCode = "825"; }
            if (value == 90) { resultCode = "845"; }
            if (value == 91) { resultCode = "866"; }
            if (value == 92) { resultCode = "887"; }
            if (value == 93) { resultCode = "909"; }
            if (value == 94) { resultCode = "931"; }
            if (value == 95) { resultCode = "953"; }
            if (value == 96) { resultCode = "976"; }

            // The letter sets the scale by where the decimal point goes and which unit is used.
            // With index 01 (100): A gives 100 Ω, B 1.00 KΩ, C 10.0 KΩ, D 100 KΩ, E 1.00 MΩ, F
            // 10.0 MΩ, X 10.0 Ω, Y 1.00 Ω and Z 0.100 Ω.
            if (thirdChar == 'A'){ valueText.setText(String.format("%s Ω", resultCode)); }
            if (thirdChar == 'B'){ valueText.setText(String.format("%s.%s KΩ", resultCode.charAt(0), resultCode.substring(1))); }
            if (thirdChar == 'C'){ valueText.setText(String.format("%s.%s KΩ", resultCode.substring(0, 2), resultCode.substring(2))); }
            if (thirdChar == 'D'){ valueText.setText(String.format("%s KΩ", resultCode)); }
            if (thirdChar == 'E'){ valueText.setText(String.format("%s.%s MΩ", resultCode.charAt(0), resultCode.substring(1))); }
            if (thirdChar == 'F'){ valueText.setText(String.format("%s.%s MΩ", resultCode.substring(0, 2), resultCode.substring(2))); }
            if (thirdChar == 'X'){ valueText.setText(String.format("%s.%s Ω", resultCode.substring(0, 2), resultCode.substring(2))); }
            if (thirdChar == 'Y'){ valueText.setText(String.format("%s.%s Ω", resultCode.charAt(0), resultCode.substring(1))); }
            if (thirdChar == 'Z'){ valueText.setText(String.format("0.%s Ω", resultCode)); }
            valueText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Four-symbol counterpart of decode3Band; inputText needs at least four characters. G or S is
     * refused in any of the first three places. Unlike decode3Band, no case returns: after one
     * case remaps the fields and calls show56Band, the later K, M and R blocks still test the
     * remapped fields. An all-digit code matches nothing and leaves the screen unchanged.
     */
    public final void decode4Band() {
        firstChar = inputText.charAt(0);
        secondChar = inputText.charAt(1);
        thirdChar = inputText.charAt(2);
        fourthChar = inputText.charAt(3);
        if (firstChar == 'G') { errorMessage = "First G invalid"; showError(); return; }
        if (firstChar == 'S') { errorMessage = "First S invalid"; showError(); return; }
        if (secondChar == 'G') { errorMessage = "Second G invalid"; showError(); return; }
        if (secondChar == 'S') { errorMessage = "Second S invalid"; showError(); return; }
        if (thirdChar == 'G') { errorMessage = "Third G invalid"; showError(); return; }
        if (thirdChar == 'S') { errorMessage = "Third S invalid"; showError(); return; }

        // G in fourth place puts the decimal point after two digits, so 470G reads 47.0 Ω with
        // swatches 4, 7, 0 and G.
        if (fourthChar == 'G') {
            valueText.setText(String.format("%s%s.%s Ω", firstChar, secondChar, thirdChar));
            firstChar = inputText.charAt(0);
            secondChar = inputText.charAt(1);
            thirdChar = inputText.charAt(2);
            fourthChar = 'G';
            show56Band();
        }
        // S in fourth place puts the decimal point after one digit, so 470S reads 4.70 Ω.
        if (fourthChar == 'S') {
            valueText.setText(String.format("%s.%s%s Ω", firstChar, secondChar, thirdChar));
            firstChar = inputText.charAt(0);
            secondChar = inputText.charAt(1);
            thirdChar = inputText.charAt(2);
            fourthChar = 'S';
            show56Band();
        }

        // Each K case writes the value and stores a digit in fourthChar for band four. K470 reads
        // 470 Ω with 0, 4K70 reads 4.70 KΩ with 1, 47K0 reads 47.0 KΩ with 2, and 470K reads 470
        // KΩ with 3.
        if ((firstChar == 'K') | (secondChar == 'K') | (thirdChar == 'K') | (fourthChar == 'K')) {
            if (firstChar == 'K'){
                valueText.setText(String.format("%s%s%s Ω", secondChar, thirdChar, fourthChar));
                firstChar = inputText.charAt(1);
                secondChar = inputText.charAt(2);
                thirdChar = inputText.charAt(3);
                fourthChar = '0';
            }
            if (secondChar == 'K'){
                valueText.setText(String.format("%s.%s%s KΩ", firstChar, thirdChar, fourthChar));
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(2);
                thirdChar = inputText.charAt(3);
                fourthChar = '1';
            }
            if (thirdChar == 'K'){
                valueText.setText(String.format("%s%s.%s KΩ", firstChar, secondChar, fourthChar));
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(1);
                thirdChar = inputText.charAt(3);
                fourthChar = '2';
            }
            if (fourthChar == 'K'){
                valueText.setText(String.format("%s%s%s KΩ", firstChar, secondChar, thirdChar));
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(1);
                thirdChar = inputText.charAt(2);
                fourthChar = '3';
            }
            show56Band();
        }

        // M follows the same pattern with band-four digits 3 to 6: M470 reads 470 KΩ, 4M70 reads
        // 4.70 MΩ, 47M0 reads 47.0 MΩ and 470M reads 470 MΩ.
        if ((firstChar == 'M') | (secondChar == 'M') | (thirdChar == 'M') | (fourthChar == 'M')) {
            if (firstChar == 'M'){
                valueText.setText(String.format("%s%s%s KΩ", secondChar, thirdChar, fourthChar));
                firstChar = inputText.charAt(1);
                secondChar = inputText.charAt(2);
                thirdChar = inputText.charAt(3);
                fourthChar = '3';
            }
            if (secondChar == 'M'){
                valueText.setText(String.format("%s.%s%s MΩ", firstChar, thirdChar, fourthChar));
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(2);
                thirdChar = inputText.charAt(3);
                fourthChar = '4';
            }
            if (thirdChar == 'M'){
                valueText.setText(String.format("%s%s.%s MΩ", firstChar, secondChar, fourthChar));
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(1);
                thirdChar = inputText.charAt(3);
                fourthChar = '5';
            }
            if (fourthChar == 'M'){
                valueText.setText(String.format("%s%s%s MΩ", firstChar, secondChar, thirdChar));
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(1);
                thirdChar = inputText.charAt(2);
                fourthChar = '6';
            }
            show56Band();
        }

        // The R cases: 4R70 reads 4.70 Ω with an S fourth band, 47R0 reads 47.0 Ω with G, and 470R
        // reads 470 Ω with 0.
        if ((firstChar == 'R') | (secondChar == 'R') | (thirdChar == 'R') | (fourthChar == 'R')) {
            // A leading R writes the value but leaves the fields as read, so firstChar stays R and
            // show56Band keeps the swatches hidden; R047 reads 0.047 Ω.
            if (firstChar == 'R'){
                valueText.setText(String.format("0.%s%s%s Ω", secondChar, thirdChar, fourthChar));
            }
            if (secondChar == 'R'){
                valueText.setText(String.format("%s.%s%s Ω", firstChar, thirdChar, fourthChar));
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(2);
                thirdChar = inputText.charAt(3);
                fourthChar = 'S';
            }
            if (thirdChar == 'R'){
                valueText.setText(String.format("%s%s.%s Ω", firstChar, secondChar, fourthChar));
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(1);
                thirdChar = inputText.charAt(3);
                fourthChar = 'G';
            }
            if (fourthChar == 'R'){
                valueText.setText(String.format("%s%s%s Ω", firstChar, secondChar, thirdChar));
                firstChar = inputText.charAt(0);
                secondChar = inputText.charAt(1);
                thirdChar = inputText.charAt(2);
                fourthChar = '0';
            }
            show56Band();
        }
    }

    /**
     * Handles every keypad card. The current field text is trimmed, then either the tapped key's
     * label is combined with it through TrimmedTextAppender or, for the clear key, the last
     * character is dropped, and the result is written back. The id tests are separate ifs, but
     * view ids differ, so at most one matches.
     */
    @Override
    public void onClick(View view) {
        // Trimming drops any leading or trailing whitespace before the new symbol is added.
        inputText = Objects.requireNonNull(smdCodeInput.getEditText()).getText().toString().trim();
        if (view.getId() == R.id.btn_0) {//0 is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(label0,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_1) {//1 is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(label1,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_2) {// 2 is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(label2,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_3) {// 3 is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(label3,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_4) {// 4 is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(label4,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_5) {// 5 is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(label5,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_6) {// 6 is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(label6,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_7) {// 7 is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(label7,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_8) {// 8 is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(label8,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_9) {// 9 is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(label9,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_a) {// A is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelA,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_b) {// B is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelB,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_c) {// C is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelC,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_d) {// D is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelD,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_e) {// E is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelE,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_f) {// f is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelF,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_g) {// g is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelG,new StringBuilder().append(inputText));

        }

        if (view.getId() == R.id.btn_k) {// k is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelK,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_m) {// m is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelM,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_r) {// r is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelR,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_s) {// s is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelS,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_x) {// x is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelX,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_y) {// y is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelY,new StringBuilder().append(inputText));
        }

        if (view.getId() == R.id.btn_z) {// z is clicked
            inputText = TrimmedTextAppender.appendTrimmedText(labelZ,new StringBuilder().append(inputText));
        }
        //Remove the last character from edit text box is clicked
        if (view.getId() == R.id.btn_cl) { // clear button is clicked
            // Guards the empty case, since substring(0, -1) would throw; clearing an empty field
            // just writes the empty text back.
            if (!inputText.isEmpty()) {
                inputText = inputText.substring(0, inputText.length() - 1);
            }
        }
        // Writing the text back fires the TextWatcher, which hides the old result and re-enables
        // keys for the new length. This runs even when no id matched, rewriting the same text.
        smdCodeInput.getEditText().setText(inputText);
    }

    /**
     * Sets the starting key state: the code letters and G/S are off, while R, K, M and the digits
     * are on. onTextChanged calls it for every length other than two, and onCreate calls it once
     * listeners are registered. cardClear is never touched, so deletion stays available.
     */
    public final void resetButtonStates() {
        cardA.setClickable(false);
        cardB.setClickable(false);
        cardC.setClickable(false);
        cardD.setClickable(false);
        cardE.setClickable(false);
        cardF.setClickable(false);
        cardG.setClickable(false);
        cardS.setClickable(false);
        cardX.setClickable(false);
        cardY.setClickable(false);
        cardZ.setClickable(false);

        cardR.setClickable(true);
        cardK.setClickable(true);
        cardM.setClickable(true);

        card0.setClickable(true);
        card1.setClickable(true);
        card2.setClickable(true);
        card3.setClickable(true);
        card4.setClickable(true);
        card5.setClickable(true);
        card6.setClickable(true);
        card7.setClickable(true);
        card8.setClickable(true);
        card9.setClickable(true);
    }
}
