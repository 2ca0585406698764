/*
 * Handles checkbox taps and the calculate button on the voltage regulator screen. Actions 0 to 2
 * pass the tapped view to the regulator's cbSelType. Any other action validates the resistor
 * fields, converts each value to ohms using its unit string, and computes the output of a 2.5 V
 * reference regulator. R1 to R5 add in series as the upper leg and R6, with optional R7 in
 * parallel, forms the lower leg. The result is written to voutText and made visible, while a
 * missing value sets errorMessage, shows a toast and focuses the empty field.
 */
package app.calc;

import android.view.View;

import com.calmetix.glcelectronics.VoltageRegulator;

import java.text.DecimalFormat;

public final class VoltageRegulatorClickListener implements View.OnClickListener {

    public final VoltageRegulator regulator;
    public final int action;

    public VoltageRegulatorClickListener(VoltageRegulator regulator, int action) {
        this.action = action;
        this.regulator = regulator;
    }

    @Override
    public final void onClick(View v) {
        // Three actions share one branch, and cbSelType decides what to do from the view it is
        // given.
        switch (action) {
            case 0:
            case 1:
            case 2:
                regulator.cbSelType(v);
                break;

            default:

                VoltageRegulator g = this.regulator;

                // Checks run in a fixed order, R1, R6, then the checked optional resistors, and
                // only the first missing value is reported and focused.
                if (g.isEmpty(g.r1Input)) {
                    g.errorMessage = "R1 Value Missing";
                    g.showToast();
                    g.r1Input.requestFocus();
                } else if (g.isEmpty(g.r6Input)) {
                    g.errorMessage = "R6 Value Missing";
                    g.showToast();
                    g.r6Input.requestFocus();
                } else if (g.checkR2.isChecked() && g.isEmpty(g.r2Input)) {
                    g.errorMessage = "R2 Value Missing";
                    g.showToast();
                    g.r2Input.requestFocus();
                } else if (g.checkR3.isChecked() && g.isEmpty(g.r3Input)) {
                    g.errorMessage = "R3 Value Missing";
                    g.showToast();
                    g.r3Input.requestFocus();
                } else if (g.checkR4.isChecked() && g.isEmpty(g.r4Input)) {
                    g.errorMessage = "R4 Value Missing";
                    g.showToast();
                    g.r4Input.requestFocus();
                } else if (g.checkR5.isChecked() && g.isEmpty(g.r5Input)) {
                    g.errorMessage = "R5 Value Missing";
                    g.showToast();
                    g.r5Input.requestFocus();
                } else if (g.checkR7.isChecked() && g.isEmpty(g.r7Input)) {
                    g.errorMessage = "R7 Value Missing";
                    g.showToast();
                    g.r7Input.requestFocus();
                } else {
                    // The pattern keeps at most three decimals and drops trailing zeros, so 5.0
                    // prints as "5" and 4.16667 as "4.167".
                    DecimalFormat df = new DecimalFormat("#.###");

                    double R1 = Double.parseDouble(g.r1Input.getText().toString());
                    // Units are compared as strings: "KΩ" multiplies by 1000, "MΩ" by 1000000, and
                    // any other unit keeps the typed value as ohms.
                    if (g.r1Unit.equals("K\u03a9")) {
                        R1 = R1 * 1000;
                    }
                    if (g.r1Unit.equals("M\u03a9")) {
                        R1 = R1 * 1000000;
                    }

                    // N1 starts as R1 alone and each checked resistor from R2 to R5 is added to
                    // it, giving the series upper leg.
                    double N1 = R1;

                    if (g.checkR2.isChecked()) {
                        double R2 = Double.parseDouble(g.r2Input.getText().toString());
                        if (g.r2Unit.equals("K\u03a9")) {
                            R2 = R2 * 1000;
                        }
                        if (g.r2Unit.equals("M\u03a9")) {
                            R2 = R2 * 1000000;
                        }
                        N1 = R1 + R2;
                    }

                    if (g.checkR3.isChecked()) {
                        double R3 = Double.parseDouble(g.r3Input.getText().toString());
                        if (g.r3Unit.equals("K\u03a9")) {
                            R3 = R3 * 1000;
                        }
                        if (g.r3Unit.equals("M\u03a9")) {
                            R3 = R3 * 1000000;
                        }
                        N1 = N1 + R3;
                    }

                    if (g.checkR4.isChecked()) {
                        double R4 = Double.parseDouble(g.r4Input.getText().toString());
                        if (g.r4Unit.equals("K\u03a9")) {
                            R4 = R4 * 1000;
                        }
                        if (g.r4Unit.equals("M\u03a9")) {
                            R4 = R4 * 1000000;
                        }
                        N1 = N1 + R4;
                    }

                    if (g.checkR5.isChecked()) {
                        double R5 = Double.parseDouble(g.r5Input.getText().toString());
                        if (g.r5Unit.equals("K\u03a9")) {
                            R5 = R5 * 1000;
                        }
                        if (g.r5Unit.equals("M\u03a9")) {
                            R5 = R5 * 1000000;
                        }
                        N1 = N1 + R5;
                    }

                    double R6 = Double.parseDouble(g.r6Input.getText().toString());
                    if (g.r6Unit.equals("K\u03a9")) {
                        R6 = R6 * 1000;
                    }
                    if (g.r6Unit.equals("M\u03a9")) {
                        R6 = R6 * 1000000;
                    }

                    double N2 = R6;

                    // R7 sits in parallel with R6
                    if (g.checkR7.isChecked()) {
                        double R7 = Double.parseDouble(g.r7Input.getText().toString());
                        if (g.r7Unit.equals("K\u03a9")) {
                            R7 = R7 * 1000;
                        }
                        if (g.r7Unit.equals("M\u03a9")) {
                            R7 = R7 * 1000000;
                        }
                        // Parallel combination, for example R6 = 10000 and R7 = 10000 gives 1 /
                        // (0.0001 + 0.0001) = 5000 ohms.
                        N2 = 1 / (1 / R7 + 1 / N2);
                    }

                    // Output voltage against a 2.5 V reference
                    double Vout = ((N1 + N2) / N2 * 2.5);

                    // Example: N1 = 10000 and N2 = 5000 give (15000 / 5000) * 2.5 = 7.5, displayed
                    // as "7.5 V ". A zero lower leg makes the double division yield Infinity or
                    // NaN instead of throwing.
                    g.voutText.setText(df.format(Vout) + " V ");
                    g.voutText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
