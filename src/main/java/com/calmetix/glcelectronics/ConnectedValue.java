/*
 * Sets up a calculator screen for resistors in series and in parallel: R1 and R2 are always shown,
 * and R3 to R5 join one at a time through a chain of checkboxes. All five unit spinners share one
 * adapter and report to onItemSelected, which stores the chosen unit in the matching field.
 * cbSelType walks the chain from R3 down, so unticking a box clears every box below it. Each
 * checkbox and the calculate button get a listener object built with this activity and a mode
 * number. The public fields hold the inputs, unit strings, result views and the errorMessage that
 * showError displays.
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
import app.calc.ConnectedValueCallback;
import app.calc.ConnectedValueClickListener;
import app.calc.DisplayUtils;
import app.calc.ResistorCalcListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Series and parallel totals of R1, R2 and up to three more resistors (R3 to R5, one checkbox each).
 */
public class ConnectedValue extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Public and filled in onCreate after setContentView; they are null before that.
     */
    public EditText r1Input, r2Input, r3Input, r4Input, r5Input;
    public CheckBox r3Check, r4Check, r5Check;
    public Spinner r3Spinner, r4Spinner, r5Spinner;
    /**
     * Each stays null until its spinner's first selection arrives in onItemSelected.
     */
    public String r1Unit, r2Unit, r3Unit, r4Unit, r5Unit;
    public TextView seriesText, parallelText;
    public String errorMessage;
    public FrameLayout adFrame;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_connected_value);

        // Hidden with GONE so the empty frame takes no space; the listener below shows it on load
        // and hides it again on failure.
        adFrame = findViewById(R.id.adFrame);
        adFrame.setVisibility(View.GONE);
        MobileAds.initialize(this, ConnectedValueCallback.INSTANCE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id3));
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        // The width is in dp: 1440 px at density 3.5 gives 411.4, which the cast turns into 411.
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
        r3Input = findViewById(R.id.r3Input);
        r4Input = findViewById(R.id.r4Input);
        r5Input = findViewById(R.id.r5Input);
        r3Check = findViewById(R.id.r3Check);
        r4Check = findViewById(R.id.r4Check);
        r5Check = findViewById(R.id.r5Check);
        r3Spinner = findViewById(R.id.r3Spinner);
        r4Spinner = findViewById(R.id.r4Spinner);
        r5Spinner = findViewById(R.id.r5Spinner);
        seriesText = findViewById(R.id.seriesText);
        parallelText = findViewById(R.id.parallelText);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.OhmValueList, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The same adapter instance backs all five spinners, so they offer the same list. Only the
        // R3 to R5 spinners are kept in fields, because the R1 and R2 spinners never hide and
        // reach the activity only through the callback.
        for (int id : new int[]{R.id.r1Spinner, R.id.r2Spinner, R.id.r3Spinner, R.id.r4Spinner, R.id.r5Spinner}) {
            Spinner spinner = findViewById(id);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(this);
        }

        // Starting state: R1 and R2 and the R3 checkbox; R3 to R5 are revealed through the chain.
        r3Input.setVisibility(View.INVISIBLE);
        r4Input.setVisibility(View.INVISIBLE);
        r5Input.setVisibility(View.INVISIBLE);
        r3Spinner.setVisibility(View.INVISIBLE);
        r4Spinner.setVisibility(View.INVISIBLE);
        r5Spinner.setVisibility(View.INVISIBLE);
        r4Check.setVisibility(View.INVISIBLE);
        r5Check.setVisibility(View.INVISIBLE);
        // Both results stay INVISIBLE, still holding their space, until a calculation shows them.
        seriesText.setVisibility(View.INVISIBLE);
        parallelText.setVisibility(View.INVISIBLE);

        // Each box gets its own listener object with a mode number. R3 and R5 use
        // ConnectedValueClickListener modes 0 and 1, while R4 shares ResistorCalcListener with the
        // calculate button, using mode 0 against the button's mode 1.
        r3Check.setOnClickListener(new ConnectedValueClickListener(this, 0));
        r4Check.setOnClickListener(new ResistorCalcListener(this, 0));
        r5Check.setOnClickListener(new ConnectedValueClickListener(this, 1));
        Button calculate = findViewById(R.id.buttonCalculate);
        calculate.setOnClickListener(new ResistorCalcListener(this, 1));
    }

    /**
     * Text that Double.parseDouble rejects counts as empty. That parser ignores surrounding
     * whitespace, so "  12 " counts as filled, while "" or "   " count as empty.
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
        // Shown at the top of the screen, centred, without offset.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * Checkbox chain R3 to R5: a checked box shows its field, its spinner and the next checkbox; an
     * unchecked one hides them and unchecks the next, which carries on down the chain.
     */
    public void cbSelType(View view) {
        // The order matters, because each link reads its own box after the link above may have
        // unticked it. Example: all three boxes are ticked and R3 is unticked. The first link
        // hides R3's field and spinner, and hides and unticks R4. The second link then finds R4
        // unticked and does the same to R5, and the third hides R5's field. Focus ends on the last
        // ticked box's input, since every ticked link requests it in turn.
        CheckBoxChain.link(r3Check, r3Input, r3Spinner, r4Check);
        CheckBoxChain.link(r4Check, r4Input, r4Spinner, r5Check);
        CheckBoxChain.link(r5Check, r5Input, r5Spinner, null);
    }

    /**
     * Keeps each resistor's unit string in step with its spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Read once, then matched against the five ids; only one can match.
        String unit = parent.getSelectedItem().toString();
        if (parent.getId() == R.id.r1Spinner) {
            r1Unit = unit;
        }
        if (parent.getId() == R.id.r2Spinner) {
            r2Unit = unit;
        }
        if (parent.getId() == R.id.r3Spinner) {
            r3Unit = unit;
        }
        if (parent.getId() == R.id.r4Spinner) {
            r4Unit = unit;
        }
        if (parent.getId() == R.id.r5Spinner) {
            r5Unit = unit;
        }
    }

    /**
     * With no selection, the last units stay in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
