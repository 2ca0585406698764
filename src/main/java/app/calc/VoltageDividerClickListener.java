/*
 * Click handler for the VoltageDivider screen. Codes 0 to 2 pass the clicked view to cbSelType,
 * and any other code runs the calculation. The calculation hides the keyboard and checks inputs in
 * a fixed order, stopping at the first missing one. It then converts each resistance to ohms, sums
 * the upper leg, combines R6 with an optional parallel R7, and writes Vin × lower / (upper +
 * lower) to voutText.
 */
package app.calc;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calmetix.glcelectronics.VoltageDivider;

import java.text.DecimalFormat;

public final class VoltageDividerClickListener implements View.OnClickListener {
    public final int action;
    public final VoltageDivider activity;

    public VoltageDividerClickListener(VoltageDivider voltageDivider, int i) {
        this.action = i;
        this.activity = voltageDivider;
    }

    @Override
    public final void onClick(View view) {
        EditText editText;
        switch (this.action) {
            // The three codes share one path, so cbSelType knows which control fired only from the
            // view it is given.
            case 0:
            case 1:
            case 2:
                this.activity.cbSelType(view);
                return;
            default:
                VoltageDivider voltageDivider = this.activity;
                View currentFocus = voltageDivider.getCurrentFocus();
                // With no focused view there is no window token, so hiding the keyboard is
                // skipped.
                if (currentFocus != null) {
                    ((InputMethodManager) voltageDivider.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // Vin, R1 and R6 are always required, while R2 to R5 and R7 are checked only when
                // their box is ticked. The first empty field gets a toast and is kept in editText
                // for focus. Later fields are not examined, so two blanks produce only one
                // message.
                if (voltageDivider.isEmpty(voltageDivider.vinInput)) {
                    voltageDivider.toastMessage = "Vin Value Missing";
                    voltageDivider.showToast();
                    editText = voltageDivider.vinInput;
                } else if (voltageDivider.isEmpty(voltageDivider.r1Input)) {
                    voltageDivider.toastMessage = "R1 Value Missing";
                    voltageDivider.showToast();
                    editText = voltageDivider.r1Input;
                } else if (voltageDivider.isEmpty(voltageDivider.r6Input)) {
                    voltageDivider.toastMessage = "R6 Value Missing";
                    voltageDivider.showToast();
                    editText = voltageDivider.r6Input;
                } else if (voltageDivider.checkR2.isChecked() && voltageDivider.isEmpty(voltageDivider.r2Input)) {
                    voltageDivider.toastMessage = "R2 Value Missing";
                    voltageDivider.showToast();
                    editText = voltageDivider.r2Input;
                } else if (voltageDivider.checkR3.isChecked() && voltageDivider.isEmpty(voltageDivider.r3Input)) {
                    voltageDivider.toastMessage = "R3 Value Missing";
                    voltageDivider.showToast();
                    editText = voltageDivider.r3Input;
                } else if (voltageDivider.checkR4.isChecked() && voltageDivider.isEmpty(voltageDivider.r4Input)) {
                    voltageDivider.toastMessage = "R4 Value Missing";
                    voltageDivider.showToast();
                    editText = voltageDivider.r4Input;
                } else if (voltageDivider.checkR5.isChecked() && voltageDivider.isEmpty(voltageDivider.r5Input)) {
                    voltageDivider.toastMessage = "R5 Value Missing";
                    voltageDivider.showToast();
                    editText = voltageDivider.r5Input;
                } else if (voltageDivider.checkR7.isChecked() && voltageDivider.isEmpty(voltageDivider.r7Input)) {
                    voltageDivider.toastMessage = "R7 Value Missing";
                    voltageDivider.showToast();
                    editText = voltageDivider.r7Input;
                } else {
                    // "#.###" keeps up to three decimals and drops trailing zeros. For example,
                    // 3.8367 shows as "3.837", and 6.0 shows as "6".
                    DecimalFormat decimalFormat = new DecimalFormat("#.###");
                    // isEmpty has already refused any text that Double.parseDouble cannot
                    // read.
                    double parseDouble = Double.parseDouble(voltageDivider.r1Input.getText().toString());
                    // Unit strings other than "KΩ" and "MΩ" leave the number in ohms. For example,
                    // 4.7 with "KΩ" becomes 4700.
                    if (voltageDivider.r1Value.equals("KΩ")) {
                        parseDouble *= 1000.0d;
                    }
                    if (voltageDivider.r1Value.equals("MΩ")) {
                        parseDouble *= 1000000.0d;
                    }
                    // The upper leg is R1 plus every ticked resistor from R2 to R5 in series. For
                    // example, 10 KΩ plus 2.2 KΩ gives 12200 Ω.
                    if (voltageDivider.checkR2.isChecked()) {
                        double parseDouble2 = Double.parseDouble(voltageDivider.r2Input.getText().toString());
                        if (voltageDivider.r2Value.equals("KΩ")) {
                            parseDouble2 *= 1000.0d;
                        }
                        if (voltageDivider.r2Value.equals("MΩ")) {
                            parseDouble2 *= 1000000.0d;
                        }
                        parseDouble += parseDouble2;
                    }
                    if (voltageDivider.checkR3.isChecked()) {
                        double parseDouble3 = Double.parseDouble(voltageDivider.r3Input.getText().toString());
                        if (voltageDivider.r3Value.equals("KΩ")) {
                            parseDouble3 *= 1000.0d;
                        }
                        if (voltageDivider.r3Value.equals("MΩ")) {
                            parseDouble3 *= 1000000.0d;
                        }
                        parseDouble += parseDouble3;
                    }
                    if (voltageDivider.checkR4.isChecked()) {
                        double parseDouble4 = Double.parseDouble(voltageDivider.r4Input.getText().toString());
                        if (voltageDivider.r4Value.equals("KΩ")) {
                            parseDouble4 *= 1000.0d;
                        }
                        if (voltageDivider.r4Value.equals("MΩ")) {
                            parseDouble4 *= 1000000.0d;
                        }
                        parseDouble += parseDouble4;
                    }
                    if (voltageDivider.checkR5.isChecked()) {
                        double parseDouble5 = Double.parseDouble(voltageDivider.r5Input.getText().toString());
                        if (voltageDivider.r5Value.equals("KΩ")) {
                            parseDouble5 *= 1000.0d;
                        }
                        if (voltageDivider.r5Value.equals("MΩ")) {
                            parseDouble5 *= 1000000.0d;
                        }
                        parseDouble += parseDouble5;
                    }
                    // R6 alone is the lower leg unless R7 is ticked.
                    double parseDouble6 = Double.parseDouble(voltageDivider.r6Input.getText().toString());
                    if (voltageDivider.r6Value.equals("KΩ")) {
                        parseDouble6 *= 1000.0d;
                    }
                    if (voltageDivider.r6Value.equals("MΩ")) {
                        parseDouble6 *= 1000000.0d;
                    }
                    if (voltageDivider.checkR7.isChecked()) {
                        double parseDouble7 = Double.parseDouble(voltageDivider.r7Input.getText().toString());
                        if (voltageDivider.r7Value.equals("KΩ")) {
                            parseDouble7 *= 1000.0d;
                        }
                        if (voltageDivider.r7Value.equals("MΩ")) {
                            parseDouble7 *= 1000000.0d;
                        }
                        // R6 and R7 in parallel
                        parseDouble6 = 1.0d / ((1.0d / parseDouble6) + (1.0d / parseDouble7));
                    }
                    // With Vin 12, upper 10000 and lower 10000, the result is 12 × 10000 / 20000 =
                    // 6, shown as "6 V ".
                    double parseDouble8 = (Double.parseDouble(voltageDivider.vinInput.getText().toString()) * parseDouble6) / (parseDouble + parseDouble6);
                    voltageDivider.voutText.setText(decimalFormat.format(parseDouble8) + " V ");
                    // 0 is View.VISIBLE. A failed validation never reaches this line, so any
                    // earlier result stays on screen.
                    voltageDivider.voutText.setVisibility(0);
                    return;
                }
                // This line is reached only after a validation failure. Focus moves to the first
                // missing field.
                editText.requestFocus();
                return;
        }
    }
}
