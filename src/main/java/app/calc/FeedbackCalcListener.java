/*
 * Click handler that the FeedbackVoltage screen shares between its checkboxes and its calculate
 * button, choosing the behaviour by the mode given to the constructor. Modes 0 to 2 hand the click
 * back to the owner's cbSelType. Any other mode checks the required and ticked resistor fields,
 * converts each value to ohms, and builds an upper leg from R1 plus the ticked R2 to R5. It builds
 * a lower leg from R6, or R6 in parallel with R7 when R7 is ticked. It writes the resulting output
 * voltage into txtVout.
 */
package app.calc;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calmetix.glcelectronics.FeedbackVoltage;

import java.text.DecimalFormat;

public final class FeedbackCalcListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 forward to cbSelType; every other value runs the calculation branch below.
     */
    public final int mode;

    /**
     * Activity whose public fields (text boxes, checkboxes, unit strings, message) this listener
     * reads and writes directly.
     */
    public final FeedbackVoltage owner;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                this.owner.cbSelType(view);
                break;
            default:
                FeedbackVoltage feedbackVoltage = this.owner;
                // The soft keyboard is hidden only when some view holds focus, because
                // getCurrentFocus returns null otherwise.
                View currentFocus = feedbackVoltage.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager)    feedbackVoltage.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // R1, R6 and Vin are always required and are checked in that order; the first
                // empty one sets message, shows the toast, takes focus, and stops the calculation.
                if (feedbackVoltage.isEmpty(feedbackVoltage.txtR1)) {
                    feedbackVoltage.message = "R1 Value Missing";
                    feedbackVoltage.showToast();
                    feedbackVoltage.txtR1.requestFocus();
                } else if (feedbackVoltage.isEmpty(feedbackVoltage.txtR6)) {
                    feedbackVoltage.message = "R6 Value Missing";
                    feedbackVoltage.showToast();
                    feedbackVoltage.txtR6.requestFocus();
                } else if (feedbackVoltage.isEmpty(feedbackVoltage.txtVin)) {
                    feedbackVoltage.message = "V_ref / Feedback Value Missing";
                    feedbackVoltage.showToast();
                    feedbackVoltage.txtVin.requestFocus();
                } else if (!feedbackVoltage.r2_cb.isChecked() || !feedbackVoltage.isEmpty(feedbackVoltage.txtR2)) {
                    if (!feedbackVoltage.r3_cb.isChecked() || !feedbackVoltage.isEmpty(feedbackVoltage.txtR3)) {
                        if (!feedbackVoltage.r4_cb.isChecked() || !feedbackVoltage.isEmpty(feedbackVoltage.txtR4)) {
                            if (!feedbackVoltage.r5_cb.isChecked() || !feedbackVoltage.isEmpty(feedbackVoltage.txtR5)) {
                                if (!feedbackVoltage.r7_cb.isChecked() || !feedbackVoltage.isEmpty(feedbackVoltage.txtR7)) {
                                    // "#.###" keeps at most three decimals and drops trailing
                                    // zeros, so 2.0 prints as "2" and 3.75 as "3.75".
                                    DecimalFormat decimalFormat = new DecimalFormat("#.###");
                                    // Text that Double.parseDouble cannot read throws
                                    // NumberFormatException out of onClick; isEmpty only guards
                                    // against blank fields.
                                    double parseDouble =     Double.parseDouble(feedbackVoltage.txtR1.getText().toString());
                                    // The unit label scales the value: "KΩ" multiplies by 1000 and
                                    // "MΩ" by 1,000,000. Any other label leaves the number as
                                    // typed, read as ohms, so 4.7 with "KΩ" becomes 4700.
                                    if (feedbackVoltage.valueR1.equals("KΩ")) {
                                        parseDouble *= 1000.0d;
                                    }
                                    if (feedbackVoltage.valueR1.equals("MΩ")) {
                                        parseDouble *= 1000000.0d;
                                    }
                                    // Ticked R2 to R5 are added in series to R1, so parseDouble
                                    // ends up holding the whole upper leg.
                                    if (feedbackVoltage.r2_cb.isChecked()) {
                                        double parseDouble2 = Double.parseDouble(feedbackVoltage.txtR2.getText().toString());
                                        if (feedbackVoltage.valueR2.equals("KΩ")) {
                                            parseDouble2 *= 1000.0d;
                                        }
                                        if (feedbackVoltage.valueR2.equals("MΩ")) {
                                            parseDouble2 *= 1000000.0d;
                                        }
                                        parseDouble += parseDouble2;
                                    }
                                    if (feedbackVoltage.r3_cb.isChecked()) {
                                        double parseDouble3 = Double.parseDouble(feedbackVoltage.txtR3.getText().toString());
                                        if (feedbackVoltage.valueR3.equals("KΩ")) {
                                            parseDouble3 *= 1000.0d;
                                        }
                                        if (feedbackVoltage.valueR3.equals("MΩ")) {
                                            parseDouble3 *= 1000000.0d;
                                        }
                                        parseDouble += parseDouble3;
                                    }
                                    if (feedbackVoltage.r4_cb.isChecked()) {
                                        double parseDouble4 = Double.parseDouble(feedbackVoltage.txtR4.getText().toString());
                                        if (feedbackVoltage.valueR4.equals("KΩ")) {
                                            parseDouble4 *= 1000.0d;
                                        }
                                        if (feedbackVoltage.valueR4.equals("MΩ")) {
                                            parseDouble4 *= 1000000.0d;
                                        }
                                        parseDouble += parseDouble4;
                                    }
                                    if (feedbackVoltage.r5_cb.isChecked()) {
                                        double parseDouble5 = Double.parseDouble(feedbackVoltage.txtR5.getText().toString());
                                        if (feedbackVoltage.valueR5.equals("KΩ")) {
                                            parseDouble5 *= 1000.0d;
                                        }
                                        if (feedbackVoltage.valueR5.equals("MΩ")) {
                                            parseDouble5 *= 1000000.0d;
                                        }
                                        parseDouble += parseDouble5;
                                    }
                                    // R6 alone forms the lower leg unless R7 is ticked.
                                    double parseDouble6 = Double.parseDouble(feedbackVoltage.txtR6.getText().toString());
                                    if (feedbackVoltage.valueR6.equals("KΩ")) {
                                        parseDouble6 *= 1000.0d;
                                    }
                                    if (feedbackVoltage.valueR6.equals("MΩ")) {
                                        parseDouble6 *= 1000000.0d;
                                    }
                                    if (feedbackVoltage.r7_cb.isChecked()) {
                                        double parseDouble7 = Double.parseDouble(feedbackVoltage.txtR7.getText().toString());
                                        if (feedbackVoltage.valueR7.equals("KΩ")) {
                                            parseDouble7 *= 1000.0d;
                                        }
                                        if (feedbackVoltage.valueR7.equals("MΩ")) {
                                            parseDouble7 *= 1000000.0d;
                                        }
                                        // R7 is combined in parallel with R6; 10 kΩ with 10 kΩ
                                        // gives 1 / (1/10000 + 1/10000) = 5000 Ω.
                                        parseDouble6 = 1.0d / ((1.0d / parseDouble7) + (1.0d / parseDouble6));
                                    }
                                    // Vout = Vin × (upper + lower) / lower. With upper 10000,
                                    // lower 10000 and Vin 1.25 this gives 2.5; with R7 = 10 kΩ
                                    // ticked the lower leg is 5000 and the result is 3.75.
                                    double parseDouble8 = (parseDouble + parseDouble6) / parseDouble6 * Double.parseDouble(feedbackVoltage.txtVin.getText().toString());
                                    // The formatted number gets a trailing " V " and the field is
                                    // shown, since the reset branch of ResetFormListener leaves it
                                    // invisible.
                                    feedbackVoltage.txtVout.setText(decimalFormat.format(parseDouble8) + " V ");
                                    feedbackVoltage.txtVout.setVisibility(View.VISIBLE);
                                    return;
                                }
                                // Reached only when R7 is ticked but empty; each return here keeps
                                // the later checks and the calculation from running after a
                                // message.
                                feedbackVoltage.message = "R7 Value Missing";
                                feedbackVoltage.showToast();
                                feedbackVoltage.txtR7.requestFocus();
                                return;
                            }
                            feedbackVoltage.message = "R5 Value Missing";
                            feedbackVoltage.showToast();
                            feedbackVoltage.txtR5.requestFocus();
                            return;
                        }
                        feedbackVoltage.message = "R4 Value Missing";
                        feedbackVoltage.showToast();
                        feedbackVoltage.txtR4.requestFocus();
                        return;
                    }
                    feedbackVoltage.message = "R3 Value Missing";
                    feedbackVoltage.showToast();
                    feedbackVoltage.txtR3.requestFocus();
                    return;
                } else {
                    feedbackVoltage.message = "R2 Value Missing";
                    feedbackVoltage.showToast();
                    feedbackVoltage.txtR2.requestFocus();
                    return;
                }
        }
    }

    public FeedbackCalcListener(final FeedbackVoltage feedbackVoltage, final int n) {
        this.mode = n;
        this.owner = feedbackVoltage;
    }


}
