/*
 * A form of seven resistor rows and an input-voltage field, with an adaptive banner ad above it.
 * onCreate binds the views, gives all seven spinners one shared adapter and this activity as their
 * selection listener, and hides the optional rows. At first only the R1 and R6 rows and the R2 and
 * R7 checkboxes are shown. Clicks on the checkboxes and the reset and check buttons go to listener
 * objects built with this activity and an index, while cbSelType reveals or collapses the chain of
 * optional rows. Each spinner pick is copied into its matching Kmr field and mirrored in a valueRn
 * string, and showToast displays whatever message holds.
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

import app.calc.DisplayUtils;
import app.calc.EmptyEventListener;
import app.calc.FeedbackCalcListener;
import app.calc.ResetFormListener;
import app.calc.SpinnerSelectionCopier;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class FeedbackVoltage extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public TextView txtVout;
    public EditText txtR1, txtR2, txtR3, txtR4, txtR5, txtR6, txtR7, txtVin,
            txtR1Kmr, txtR2Kmr, txtR3Kmr, txtR4Kmr, txtR5Kmr, txtR6Kmr, txtR7Kmr;
    public Button ok_button3, reset_button3;
    public CheckBox r2_cb, r3_cb, r4_cb, r5_cb, r7_cb;
    public Spinner r1_sp, r2_sp, r3_sp, r4_sp, r5_sp, r6_sp, r7_sp;
    public FrameLayout adFrame;
    /**
     * Each holds the text of its Kmr field as it stood right after the last selection on the
     * matching spinner. Each stays null until that spinner reports a selection, and later typing
     * into the field does not update it.
     */
    public String valueR1, valueR2, valueR3, valueR4, valueR5, valueR6, valueR7;

    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove Android Notification Panel
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_feedback_voltage);

        adFrame = findViewById(R.id.adFrame);
        // The banner frame starts GONE, taking no space, and only onAdLoaded makes it visible; a
        // failed load keeps it collapsed.
        adFrame.setVisibility(View.GONE);
        MobileAds.initialize(this, EmptyEventListener.INSTANCE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id8));
        // The adaptive banner wants its width in dp, so the pixel width is divided by density:
        // 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411.
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (metrics.widthPixels / metrics.density)));
        adFrame.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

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

        reset_button3 = findViewById(R.id.buttonReset);
        ok_button3 = findViewById(R.id.buttonCheck);
        txtVout = findViewById(R.id.txtVout);
        txtVin = findViewById(R.id.txtVin);
        r1_sp = findViewById(R.id.spinnerR1);
        r2_sp = findViewById(R.id.spinnerR2);
        r3_sp = findViewById(R.id.spinnerR3);
        r4_sp = findViewById(R.id.spinnerR4);
        r5_sp = findViewById(R.id.spinnerR5);
        r6_sp = findViewById(R.id.spinnerR6);
        r7_sp = findViewById(R.id.spinnerR7);

        // One adapter over the OhmValueList string array feeds all seven spinners; they share its
        // items, but each spinner keeps its own selection.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.OhmValueList, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        r1_sp.setAdapter(adapter);
        r2_sp.setAdapter(adapter);
        r3_sp.setAdapter(adapter);
        r4_sp.setAdapter(adapter);
        r5_sp.setAdapter(adapter);
        r6_sp.setAdapter(adapter);
        r7_sp.setAdapter(adapter);

        // This activity is the single selection listener, and onItemSelected tells the spinners
        // apart by view id.
        r1_sp.setOnItemSelectedListener(this);
        r2_sp.setOnItemSelectedListener(this);
        r3_sp.setOnItemSelectedListener(this);
        r4_sp.setOnItemSelectedListener(this);
        r5_sp.setOnItemSelectedListener(this);
        r6_sp.setOnItemSelectedListener(this);
        r7_sp.setOnItemSelectedListener(this);

        txtR1 = findViewById(R.id.txtR1);
        txtR2 = findViewById(R.id.txtR2);
        txtR3 = findViewById(R.id.txtR3);
        txtR4 = findViewById(R.id.txtR4);
        txtR5 = findViewById(R.id.txtR5);
        txtR6 = findViewById(R.id.txtR6);
        txtR7 = findViewById(R.id.txtR7);

        txtR1Kmr = findViewById(R.id.txtR1Kmr);//DISPLAY SPINNER R1 VALUE ON EDIT TEXT R1(ohm)
        txtR2Kmr = findViewById(R.id.txtR2Kmr);//DISPLAY SPINNER R2 VALUE ON EDIT TEXT R2(ohm)
        txtR3Kmr = findViewById(R.id.txtR3Kmr);//DISPLAY SPINNER R3 VALUE ON EDIT TEXT R3(ohm)
        txtR4Kmr = findViewById(R.id.txtR4Kmr);//DISPLAY SPINNER R4 VALUE ON EDIT TEXT R4(ohm)
        txtR5Kmr = findViewById(R.id.txtR5Kmr);//DISPLAY SPINNER R5 VALUE ON EDIT TEXT R5(ohm)
        txtR6Kmr = findViewById(R.id.txtR6Kmr);//DISPLAY SPINNER R6 VALUE ON EDIT TEXT R6(ohm)
        txtR7Kmr = findViewById(R.id.txtR7Kmr);//DISPLAY SPINNER R7 VALUE ON EDIT TEXT R7(ohm)

        r2_cb = findViewById(R.id.checkBoxR2);
        r3_cb = findViewById(R.id.checkBoxR3);
        r4_cb = findViewById(R.id.checkBoxR4);
        r5_cb = findViewById(R.id.checkBoxR5);
        r7_cb = findViewById(R.id.checkBoxR7);

        // INVISIBLE rather than GONE keeps each hidden row's space, so revealing rows in cbSelType
        // does not shift the rest of the layout.
        txtR2.setVisibility(View.INVISIBLE);
        txtR3.setVisibility(View.INVISIBLE);
        txtR4.setVisibility(View.INVISIBLE);
        txtR5.setVisibility(View.INVISIBLE);
        txtR7.setVisibility(View.INVISIBLE);

        r2_sp.setVisibility(View.INVISIBLE);
        r3_sp.setVisibility(View.INVISIBLE);
        r4_sp.setVisibility(View.INVISIBLE);
        r5_sp.setVisibility(View.INVISIBLE);
        r7_sp.setVisibility(View.INVISIBLE);

        // The R3, R4 and R5 checkboxes start hidden because each one appears only once the
        // checkbox before it is checked.
        r3_cb.setVisibility(View.INVISIBLE);
        r4_cb.setVisibility(View.INVISIBLE);
        r5_cb.setVisibility(View.INVISIBLE);

        txtVout.setVisibility(View.INVISIBLE);

        // Each listener gets this activity and a small index. FeedbackCalcListener is built with 0
        // to 3 and ResetFormListener with 0 to 2, so the index is the only argument that differs
        // between controls sharing a class.
        r2_cb.setOnClickListener(new FeedbackCalcListener(this,0 /* r2 */));
        r3_cb.setOnClickListener(new ResetFormListener(this,0 /* r3 */));
        r4_cb.setOnClickListener(new FeedbackCalcListener(this,1 /* r4 */));
        r5_cb.setOnClickListener(new ResetFormListener(this,1 /* r5 */));
        r7_cb.setOnClickListener(new FeedbackCalcListener(this,2 /* r7 */));
        reset_button3.setOnClickListener(new ResetFormListener(this,2 /* button3 */));
        ok_button3.setOnClickListener(new FeedbackCalcListener(this,3 /* button_3 */));

    }

    /**
     * True for empty text, for text made only of whitespace, and for text that is no number.
     */
    public final boolean isEmpty(EditText etText) {
        // Empty text throws here too, so "" and "   " return true from the catch. " 4.7 " parses,
        // because parseDouble ignores surrounding whitespace, and goes on to the length test.
        try {
            Double.parseDouble(etText.getText().toString());
        } catch (NumberFormatException e) {
            // A lone decimal point or sign holds no value either, and the calculation parses it.
            return true;
        }
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Text for the next showToast call; callers assign it first, otherwise the previous message is
     * shown again.
     */
    public String message;

    /**
     * Shows a long toast pinned to the top centre with no offset, built on the application
     * context.
     */
    public final void showToast() {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }


    /**
     * Rebuilds row visibility from the current checkbox states in one top-to-bottom pass.
     * Unchecking R2 unchecks R3 before R3's block runs, which unchecks R4, which hides R5's row,
     * so a single call collapses the whole chain; R7 stands apart. Each revealed row requests
     * focus in turn and the last request wins: with R2 and R3 checked and R7 unchecked, focus ends
     * in txtR3.
     */
    public void cbSelType(View view) {
        if (r2_cb.isChecked()) {
            r3_cb.setVisibility(View.VISIBLE);
            txtR2.setVisibility(View.VISIBLE);
            r2_sp.setVisibility(View.VISIBLE);
            txtR2.requestFocus();
        } else {
            r3_cb.setVisibility(View.INVISIBLE);
            // Unchecking here, before the next block reads r3_cb, is what makes the collapse
            // cascade; moving it after the later blocks would leave lower rows visible.
            r3_cb.setChecked(false);
            txtR2.setVisibility(View.INVISIBLE);
            r2_sp.setVisibility(View.INVISIBLE);
        }
        if (r3_cb.isChecked()) {
            r4_cb.setVisibility(View.VISIBLE);
            txtR3.setVisibility(View.VISIBLE);
            r3_sp.setVisibility(View.VISIBLE);
            txtR3.requestFocus();
        } else {
            r4_cb.setVisibility(View.INVISIBLE);
            r4_cb.setChecked(false);
            txtR3.setVisibility(View.INVISIBLE);
            r3_sp.setVisibility(View.INVISIBLE);
        }
        if (r4_cb.isChecked()) {
            r5_cb.setVisibility(View.VISIBLE);
            txtR4.setVisibility(View.VISIBLE);
            r4_sp.setVisibility(View.VISIBLE);
            txtR4.requestFocus();
        } else {
            r5_cb.setVisibility(View.INVISIBLE);
            r5_cb.setChecked(false);
            txtR4.setVisibility(View.INVISIBLE);
            r4_sp.setVisibility(View.INVISIBLE);
        }
        // R5 ends the chain and reveals no further checkbox.
        if (r5_cb.isChecked()) {
            txtR5.setVisibility(View.VISIBLE);
            r5_sp.setVisibility(View.VISIBLE);
            txtR5.requestFocus();
        } else {
            txtR5.setVisibility(View.INVISIBLE);
            r5_sp.setVisibility(View.INVISIBLE);
        }
        // R7 is toggled on its own, and its focus request runs last, so when R7 is checked focus
        // lands in txtR7 whatever else is shown.
        if (r7_cb.isChecked()) {
            txtR7.setVisibility(View.VISIBLE);
            r7_sp.setVisibility(View.VISIBLE);
            txtR7.requestFocus();
        } else {
            txtR7.setVisibility(View.INVISIBLE);
            r7_sp.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerR1) {
            SpinnerSelectionCopier.copySelectedItem(parent, txtR1Kmr);
            valueR1 = txtR1Kmr.getText().toString();
        }
        if (parent.getId() == R.id.spinnerR2) {
            SpinnerSelectionCopier.copySelectedItem(parent, txtR2Kmr);
            valueR2 = txtR2Kmr.getText().toString();
        }
        if (parent.getId() == R.id.spinnerR3) {
            SpinnerSelectionCopier.copySelectedItem(parent, txtR3Kmr);
            valueR3 = txtR3Kmr.getText().toString();
        }
        if (parent.getId() == R.id.spinnerR4) {
            SpinnerSelectionCopier.copySelectedItem(parent, txtR4Kmr);
            valueR4 = txtR4Kmr.getText().toString();
        }
        if (parent.getId() == R.id.spinnerR5) {
            SpinnerSelectionCopier.copySelectedItem(parent, txtR5Kmr);
            valueR5 = txtR5Kmr.getText().toString();
        }
        if (parent.getId() == R.id.spinnerR6) {
            SpinnerSelectionCopier.copySelectedItem(parent, txtR6Kmr);
            valueR6 = txtR6Kmr.getText().toString();
        }
        if (parent.getId() == R.id.spinnerR7) {
            SpinnerSelectionCopier.copySelectedItem(parent, txtR7Kmr);
            valueR7 = txtR7Kmr.getText().toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
