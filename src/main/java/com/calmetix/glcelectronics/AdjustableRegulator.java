/*
 * Sets up a calculator screen for an adjustable regulator, with an adaptive banner ad, three
 * numeric inputs, unit spinners for R1 and R2, and two result views. Spinner selections are copied
 * into the public unit fields by onItemSelected. The calculate button gets a MultiClickListener
 * built with this activity, so the inputs, unit strings, result views and errorMessage set up here
 * are the state available to that handler. isEmpty and showError are helpers on that same state.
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

import app.calc.AdjustableRegulatorCallback;
import app.calc.DisplayUtils;
import app.calc.MultiClickListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Output voltage of an adjustable regulator from R1, R2 and its reference voltage.
 */
public class AdjustableRegulator extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Public and assigned in onCreate only after setContentView; they are null before that.
     */
    public EditText r1Input, r2Input, vrefInput;
    /**
     * Null until each spinner reports its first selection through onItemSelected.
     */
    public String r1Unit, r2Unit;
    public TextView outputText, minInputText;
    public String errorMessage;
    public FrameLayout adFrame;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_adjustable_regulator);

        // The frame is GONE, so it takes no space, until the banner loads; a failed load sets it
        // back to GONE.
        adFrame = findViewById(R.id.adFrame);
        adFrame.setVisibility(View.GONE);
        MobileAds.initialize(this, AdjustableRegulatorCallback.INSTANCE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id4));
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        // The banner width is given in dp, as pixels divided by density and cast down, so 1080 px
        // at density 2.75 gives 392.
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

        r1Input = findViewById(R.id.r1Input);
        r2Input = findViewById(R.id.r2Input);
        vrefInput = findViewById(R.id.vrefInput);
        outputText = findViewById(R.id.outputText);
        minInputText = findViewById(R.id.minInputText);

        // One adapter built from the ohm list serves both spinners, and both report to this
        // activity, which tells them apart by view id.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.OhmValueList, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner r1Spinner = findViewById(R.id.r1Spinner);
        Spinner r2Spinner = findViewById(R.id.r2Spinner);
        r1Spinner.setAdapter(adapter);
        r2Spinner.setAdapter(adapter);
        r1Spinner.setOnItemSelectedListener(this);
        r2Spinner.setOnItemSelectedListener(this);

        // The output stays hidden until the first result.
        outputText.setVisibility(View.INVISIBLE);

        Button calculate = findViewById(R.id.buttonCalculate);
        calculate.setOnClickListener(new MultiClickListener(this));
    }

    /**
     * True when the text does not parse as a double. Double.parseDouble trims surrounding
     * whitespace itself and accepts forms such as "1e3", "NaN" or "Infinity", so those count as
     * filled, while empty or blank text throws and counts as empty.
     */
    public final boolean isEmpty(EditText etText) {
        try {
            Double.parseDouble(etText.getText().toString());
        } catch (NumberFormatException e) {
            // A lone decimal point or sign holds no value either, and the calculation parses it.
            return true;
        }
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Shows whatever is in errorMessage at the time of the call.
     */
    public final void showError() {
        Toast toast = Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
        // Placed at the top, centred horizontally, with no offset.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * Keeps R1's and R2's unit strings in step with their spinners.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // These are two separate checks rather than else-if, but the ids differ, so at most one of
        // them matches.
        if (parent.getId() == R.id.r1Spinner) {
            r1Unit = parent.getSelectedItem().toString();
        }
        if (parent.getId() == R.id.r2Spinner) {
            r2Unit = parent.getSelectedItem().toString();
        }
    }

    /**
     * Nothing is cleared, so the unit fields keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
