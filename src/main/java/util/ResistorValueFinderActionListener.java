/*
 * Handles clicks on the resistor finder screen. Action 0 starts MasterView, passing the SMD chart
 * link string as the SOURCE extra. Any other action reads the typed code and sends it one of three
 * ways: codes that aren't 3 or 4 characters get an error, codes not matching the finder's
 * digitsPattern go to its band decoders, and matching codes are turned into a value here. The
 * listener keeps no state of its own, and every result travels through fields on the shared
 * finder.
 */
package util;

import android.content.Intent;
import android.view.View;

import com.calmetix.glcelectronics.MasterView;
import com.calmetix.glcelectronics.R;
import com.calmetix.glcelectronics.ResistorValueFinder;

import java.math.BigDecimal;

import app.calc.TextInputs;

/**
 * Action 0 opens MasterView with the SMD code chart link as the SOURCE extra. Any other action
 * checks the typed code and shows its value.
 */
public final class ResistorValueFinderActionListener implements View.OnClickListener {
    public final int action;
    public final ResistorValueFinder finder;

    public ResistorValueFinderActionListener(ResistorValueFinder finder, int action) {
        this.action = action;
        this.finder = finder;
    }

    @Override
    public final void onClick(View v) {
        ResistorValueFinder f = this.finder;
        switch (action) {
            case 0:
                Intent i = new Intent(f.getApplicationContext(), MasterView.class);
                i.putExtra("SOURCE", f.getString(R.string.image_smd_link));
                f.startActivity(i);
                break;

            default:
                // inputText is stored on the finder first, because the decoders and display
                // methods called below read that field rather than a parameter.
                f.inputText = TextInputs.getTextFrom(f.smdCodeInput);
                int length = f.inputText.length();
                if (length < 3 || length > 4) {
                    f.errorMessage = "Enter a 3 or 4 character code";
                    f.showError();
                    break;
                }
                // Codes that fail the pattern are not parsed here at all; the 3- or 4-band decoder
                // is picked by length alone.
                if (!f.inputText.matches(f.digitsPattern)) {
                    if (length == 3) { f.decode3Band(); } else { f.decode4Band(); }
                    break;
                }
                // parsedValue is read only after validateInputNumber has run; below 1, the click
                // ends with nothing more shown.
                f.validateInputNumber();
                if (f.parsedValue < 1) {
                    break;
                }
                // Significant digits x 10^(last digit): "472" -> 47 x 10^2 = 4.7 KΩ.
                BigDecimal ohms = new BigDecimal(f.inputText.substring(0, length - 1))
                        .scaleByPowerOfTen(f.inputText.charAt(length - 1) - '0');
                String unit = " Ω";
                // Thresholds pick the unit: "105" gives 1,000,000, which is at least 10^6, so it
                // shows as "1 MΩ"; "472" gives 4700, which becomes 4.7 and "KΩ".
                if (ohms.compareTo(BigDecimal.valueOf(1000000)) >= 0) {
                    ohms = ohms.movePointLeft(6);
                    unit = " MΩ";
                } else if (ohms.compareTo(BigDecimal.valueOf(1000)) >= 0) {
                    ohms = ohms.movePointLeft(3);
                    unit = " KΩ";
                }
                // toPlainString keeps "100" (10 x 10^0) as "10" after stripTrailingZeros, instead
                // of the exponent form "1E+1".
                f.valueText.setText(ohms.stripTrailingZeros().toPlainString() + unit);
                // The code's characters are copied so the display methods can draw bands; only
                // 4-character codes set fourthChar before show56Band.
                f.firstChar = f.inputText.charAt(0);
                f.secondChar = f.inputText.charAt(1);
                f.thirdChar = f.inputText.charAt(2);
                if (length == 3) {
                    f.showFourBandResult();
                } else {
                    f.fourthChar = f.inputText.charAt(3);
                    f.show56Band();
                }
                break;
        }
    }
}
