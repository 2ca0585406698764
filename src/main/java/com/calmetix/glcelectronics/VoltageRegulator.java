/*
 * Sets up a regulator calculator screen. R1 and R6 are always shown; R2 to R5 are added in series
 * through a checkbox chain and R7 through its own box, each with a unit spinner. onCreate finds
 * the views into public fields, shares one unit adapter among seven spinners, and attaches to each
 * box and to the check and reset buttons a listener object built with this activity and a mode
 * number. onItemSelected keeps the unit strings current, cbSelType updates the chain's visibility,
 * and isEmpty and showToast are helpers on the public state. A banner ad shows once loaded, and an
 * interstitial ad is requested through VoltageRegulatorBinder.
 */
package com.calmetix.glcelectronics;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.calc.CheckBoxChain;
import app.calc.DisplayUtils;
import app.calc.RegulatorCallback;
import app.calc.VoltageRegulatorBinder;
import app.calc.VoltageRegulatorClickListener;
import app.calc.VoltageRegulatorResetListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Regulator output against a 2.5 V reference: R1 (+R2..R5 in series) over R6 (|| R7).
 */
public class VoltageRegulator extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreate from the layout; null before that.
     */
    public TextView voutText;
    public EditText r1Input, r2Input, r3Input, r4Input, r5Input, r6Input, r7Input;
    public CheckBox checkR2, checkR3, checkR4, checkR5, checkR7;
    public Spinner r2Spinner, r3Spinner, r4Spinner, r5Spinner, r7Spinner;
    /**
     * These hold unit text per resistor, not a value, and each is null until that spinner's first
     * selection.
     */
    public String r1Unit, r2Unit, r3Unit, r4Unit, r5Unit, r6Unit, r7Unit;
    public String errorMessage;
    /**
     * Not assigned in onCreate; InterstitialAd.load gives its result to the VoltageRegulatorBinder
     * built with this activity.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_voltage_regulator);

        // A local declared final so the anonymous listener below can use it.
        final FrameLayout adFrame = findViewById(R.id.adFrame);
        adFrame.setVisibility(View.GONE);
        MobileAds.initialize(this, RegulatorCallback.instance);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id9));
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        // The width is in dp: 1080 px at density 2.625 gives 411.4, kept as 411.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (metrics.widthPixels / metrics.density)));
        adFrame.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adLoadError) {
                adFrame.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        // The load runs asynchronously, and success or failure goes to the binder callback.
        InterstitialAd.load(this, getString(R.string.interstitial_regulator), new AdRequest.Builder().build(),
                new VoltageRegulatorBinder(this));

        voutText = findViewById(R.id.txtVout);
        r1Input = findViewById(R.id.txtR1);
        r2Input = findViewById(R.id.txtR2);
        r3Input = findViewById(R.id.txtR3);
        r4Input = findViewById(R.id.txtR4);
        r5Input = findViewById(R.id.txtR5);
        r6Input = findViewById(R.id.txtR6);
        r7Input = findViewById(R.id.txtR7);
        checkR2 = findViewById(R.id.checkBoxR2);
        checkR3 = findViewById(R.id.checkBoxR3);
        checkR4 = findViewById(R.id.checkBoxR4);
        checkR5 = findViewById(R.id.checkBoxR5);
        checkR7 = findViewById(R.id.checkBoxR7);
        r2Spinner = findViewById(R.id.spinnerR2);
        r3Spinner = findViewById(R.id.spinnerR3);
        r4Spinner = findViewById(R.id.spinnerR4);
        r5Spinner = findViewById(R.id.spinnerR5);
        r7Spinner = findViewById(R.id.spinnerR7);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.OhmValueList, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The R1 and R6 spinners are not kept as fields, because their rows never hide and their
        // units arrive through onItemSelected.
        for (Spinner spinner : new Spinner[]{findViewById(R.id.spinnerR1), r2Spinner, r3Spinner,
                r4Spinner, r5Spinner, findViewById(R.id.spinnerR6), r7Spinner}) {
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(this);
        }

        // Starting state as the reset branch leaves it: R2 to R5 and R7 hidden, R3 to R5 boxes too.
        for (View view : new View[]{r2Input, r3Input, r4Input, r5Input, r7Input, r2Spinner, r3Spinner,
                r4Spinner, r5Spinner, r7Spinner, checkR3, checkR4, checkR5, voutText}) {
            // INVISIBLE keeps the space of each hidden row, so the screen does not jump when the
            // chain reveals one. The R2 and R7 boxes remain as entry points.
            view.setVisibility(View.INVISIBLE);
        }

        // R2 to R4 take VoltageRegulatorClickListener modes 0 to 2, with mode 3 going to the check
        // button; R5, R7 and the reset button take VoltageRegulatorResetListener modes 0 to 2.
        checkR2.setOnClickListener(new VoltageRegulatorClickListener(this, 0));
        checkR3.setOnClickListener(new VoltageRegulatorClickListener(this, 1));
        checkR4.setOnClickListener(new VoltageRegulatorClickListener(this, 2));
        checkR5.setOnClickListener(new VoltageRegulatorResetListener(this, 0));
        checkR7.setOnClickListener(new VoltageRegulatorResetListener(this, 1));
        ((Button) findViewById(R.id.buttonCheck)).setOnClickListener(new VoltageRegulatorClickListener(this, 3));
        ((Button) findViewById(R.id.buttonReset)).setOnClickListener(new VoltageRegulatorResetListener(this, 2));
    }

    /**
     * True for empty text, for text made only of whitespace, and for text that is no number.
     */
    public final boolean isEmpty(EditText etText) {
        try {
            // Double.parseDouble ignores surrounding whitespace and parses forms like "2e3", so
            // both count as filled, while "" and "-" throw and count as empty.
            Double.parseDouble(etText.getText().toString());
        } catch (NumberFormatException e) {
            // A lone decimal point or sign holds no value either, and the calculation parses it.
            return true;
        }
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Shows errorMessage, so set it first.
     */
    public final void showToast() {
        Toast toast = Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
        // Shown at the top, centred, with no offset.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * Checkbox chain R2 to R5: a ticked box shows its field, its spinner and the next box; an
     * unticked one hides them and unticks the next. R7 stands alone.
     */
    public void cbSelType(View view) {
        // The chain runs top-down, so a box unticked by the link above is already unticked when
        // its own link runs. Example: R2 and R3 are ticked and the user unticks R2. R2's row and
        // the R3 box hide and R3 is unticked; R3's link then hides its row and the R4 box and
        // unticks R4; R4 and R5 repeat with nothing left ticked. Each ticked link requests focus
        // in turn, so the last ticked one, R7 included, keeps it.
        CheckBoxChain.link(checkR2, r2Input, r2Spinner, checkR3);
        CheckBoxChain.link(checkR3, r3Input, r3Spinner, checkR4);
        CheckBoxChain.link(checkR4, r4Input, r4Spinner, checkR5);
        CheckBoxChain.link(checkR5, r5Input, r5Spinner, null);
        CheckBoxChain.link(checkR7, r7Input, r7Spinner, null);
    }

    /**
     * Keeps each resistor's unit (Ω, KΩ, MΩ) in step with its spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Read from the spinner that fired, before its id is matched.
        String unit = parent.getSelectedItem().toString();
        int spinnerId = parent.getId();
        if (spinnerId == R.id.spinnerR1) {
            r1Unit = unit;
        } else if (spinnerId == R.id.spinnerR2) {
            r2Unit = unit;
        } else if (spinnerId == R.id.spinnerR3) {
            r3Unit = unit;
        } else if (spinnerId == R.id.spinnerR4) {
            r4Unit = unit;
        } else if (spinnerId == R.id.spinnerR5) {
            r5Unit = unit;
        } else if (spinnerId == R.id.spinnerR6) {
            r6Unit = unit;
        } else {
            // Only R7's spinner can reach this branch, since onCreate sets this listener on the
            // seven unit spinners alone.
            r7Unit = unit;
        }
    }

    /**
     * When nothing is selected, the units stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
