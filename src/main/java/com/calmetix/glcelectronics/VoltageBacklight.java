/*
 * Sets up a backlight supply calculator with two count inputs, a spinner of LED voltages and three
 * result views, plus an adaptive banner ad. Picking a voltage copies its number into the three
 * per-LED voltage fields. The calculate button gets a MultiClickListener built with this activity,
 * and isEmpty and showError are helpers on the same public state.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.calc.DisplayUtils;
import app.calc.EmptyBacklightListener;
import app.calc.MultiClickListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Backlight supply voltages for a number of LED stripes, from the LEDs per stripe and the LED voltage.
 */
public class VoltageBacklight extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Both are assigned in onCreate from the layout.
     */
    public EditText stripeCountInput, ledCountInput;
    /**
     * Doubles start at 0.0. The three per-LED values are set only in onItemSelected, and each time
     * all three get the same number.
     */
    public double minVoltage, maxVoltage, loadVoltage, ledMinVoltage, ledMaxVoltage, ledLoadVoltage;
    public TextView minText, maxText, loadText;
    public String errorMessage;
    public FrameLayout adFrame;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_voltage_backlight);

        adFrame = findViewById(R.id.adFrame);
        // The frame takes no space until onAdLoaded; a failed load sets it to GONE again.
        adFrame.setVisibility(View.GONE);
        MobileAds.initialize(this, EmptyBacklightListener.INSTANCE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id6));
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        // The width is in dp: 720 px at density 2.0 gives 360.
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

        stripeCountInput = findViewById(R.id.stripeCountInput);
        ledCountInput = findViewById(R.id.ledCountInput);
        minText = findViewById(R.id.minText);
        maxText = findViewById(R.id.maxText);
        loadText = findViewById(R.id.loadText);

        // The spinner offers the LedVoltageList entries, and this activity is its listener.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.LedVoltageList, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner ledVoltageSpinner = findViewById(R.id.ledVoltageSpinner);
        ledVoltageSpinner.setAdapter(adapter);
        ledVoltageSpinner.setOnItemSelectedListener(this);

        // The results stay hidden until the first calculation.
        minText.setVisibility(View.INVISIBLE);
        maxText.setVisibility(View.INVISIBLE);
        loadText.setVisibility(View.INVISIBLE);

        Button calculate = findViewById(R.id.buttonCalculate);
        calculate.setOnClickListener(new MultiClickListener(this));
    }

    /**
     * Only blank text counts as empty here. No parse is tried, so text such as "." or "abc" passes
     * as filled.
     */
    public final boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Shows whatever is in errorMessage at the time of the call.
     */
    public final void showError() {
        Toast toast = Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * The chosen LED voltage ("3 V" or "6 V") sets all three per-LED values.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The " V" suffix is removed before parsing, so "6 V" becomes "6" and then 6.0. An entry
        // without that exact suffix that is not a number makes parseDouble throw
        // NumberFormatException.
        double ledVoltage = Double.parseDouble(parent.getSelectedItem().toString().replace(" V", ""));
        ledMinVoltage = ledVoltage;
        ledMaxVoltage = ledVoltage;
        ledLoadVoltage = ledVoltage;
    }

    /**
     * The last chosen voltage stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
