/*
 * Click handler for the resistor-combination screen: kind 0 forwards the click to cbSelType, and
 * any other kind validates the inputs and computes series and parallel totals. In that path R1 and
 * R2 are always required, while R3, R4 and R5 are required only when their check boxes are ticked.
 * Each value is scaled to ohms by its unit. Series is the sum and parallel is the reciprocal of
 * the summed reciprocals. Each total is then written with an MΩ, KΩ or Ω suffix. On the first
 * missing value it sets errorMessage, calls showError and focuses that field.
 */
package app.calc;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calmetix.glcelectronics.ConnectedValue;

import java.text.DecimalFormat;

public final class ResistorCalcListener implements View.OnClickListener {
    /**
     * A value of 0 routes clicks to cbSelType; any other value runs the calculation.
     */
    public final int kind;
    /**
     * The screen whose inputs, unit strings, check boxes and result views both branches read and
     * write.
     */
    public final ConnectedValue target;

    public ResistorCalcListener(ConnectedValue connectedValue, int i) {
        this.kind = i;
        this.target = connectedValue;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.target.cbSelType(view);
                return;
            default: {
                ConnectedValue connectedValue = this.target;
                // Hides the soft keyboard from the focused view before showing a result or an
                // error. Nothing is done when no view has focus.
                View currentFocus = connectedValue.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) connectedValue.getSystemService("input_method"))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                EditText missingInput;
                // Checks run top to bottom and stop at the first failure, so only one error is
                // shown per click.
                if (connectedValue.isEmpty(connectedValue.r1Input)) {
                    connectedValue.errorMessage = "R1 Value Missing";
                    connectedValue.showError();
                    missingInput = connectedValue.r1Input;
                } else if (connectedValue.isEmpty(connectedValue.r2Input)) {
                    connectedValue.errorMessage = "R2 Value Missing";
                    connectedValue.showError();
                    missingInput = connectedValue.r2Input;
                } else if (connectedValue.r3Check.isChecked() && connectedValue.isEmpty(connectedValue.r3Input)) {
                    connectedValue.errorMessage = "R3 Value Missing";
                    connectedValue.showError();
                    missingInput = connectedValue.r3Input;
                } else if (connectedValue.r4Check.isChecked() && connectedValue.isEmpty(connectedValue.r4Input)) {
                    connectedValue.errorMessage = "R4 Value Missing";
                    connectedValue.showError();
                    missingInput = connectedValue.r4Input;
                } else {
                    // R5 is checked last and the test is inverted: the calculation runs when the
                    // box is unticked or its field has text.
                    if (!connectedValue.r5Check.isChecked() || !connectedValue.isEmpty(connectedValue.r5Input)) {
                        // Keeps at most three decimals, so 4.5454 formats as 4.545.
                        DecimalFormat format = new DecimalFormat("#.###");
                        // Three stages overwrite series and parallel in turn. The first stage uses
                        // two or three resistors depending on R3, the second uses four when R3 and
                        // R4 are both ticked, and the third uses five when R3, R4 and R5 all are.
                        // A ticked R4 or R5 without every box before it is therefore left out of
                        // the totals.
                        double series;
                        double parallel;
                        if (connectedValue.r3Check.isChecked()) {
                            double r1 = Double.parseDouble(connectedValue.r1Input.getText().toString());
                            double r2 = Double.parseDouble(connectedValue.r2Input.getText().toString());
                            double r3 = Double.parseDouble(connectedValue.r3Input.getText().toString());
                            // Each value is scaled by its own unit: KΩ multiplies it by 1000, MΩ
                            // by 1,000,000, and anything else leaves it as typed.
                            if (connectedValue.r1Unit.equals("K\u03a9")) {
                                r1 *= 1000.0;
                            }
                            if (connectedValue.r2Unit.equals("K\u03a9")) {
                                r2 *= 1000.0;
                            }
                            if (connectedValue.r3Unit.equals("K\u03a9")) {
                                r3 *= 1000.0;
                            }
                            if (connectedValue.r1Unit.equals("M\u03a9")) {
                                r1 *= 1E06;
                            }
                            if (connectedValue.r2Unit.equals("M\u03a9")) {
                                r2 *= 1E06;
                            }
                            if (connectedValue.r3Unit.equals("M\u03a9")) {
                                r3 *= 1E06;
                            }
                            series = r1 + r2 + r3;
                            // Example: 1 KΩ, 2 KΩ and 2 KΩ give a series total of 5000 Ω and a
                            // parallel total of 1 / (0.0005 + 0.0005 + 0.001) = 500 Ω.
                            parallel = 1.0 / (1.0 / r3 + (1.0 / r2 + 1.0 / r1));
                        } else {
                            double r1 = Double.parseDouble(connectedValue.r1Input.getText().toString());
                            double r2 = Double.parseDouble(connectedValue.r2Input.getText().toString());
                            if (connectedValue.r1Unit.equals("K\u03a9")) {
                                r1 *= 1000.0;
                            }
                            if (connectedValue.r2Unit.equals("K\u03a9")) {
                                r2 *= 1000.0;
                            }
                            if (connectedValue.r1Unit.equals("M\u03a9")) {
                                r1 *= 1E06;
                            }
                            if (connectedValue.r2Unit.equals("M\u03a9")) {
                                r2 *= 1E06;
                            }
                            series = r1 + r2;
                            // Example: 1 KΩ and 1 KΩ give a series total of 2000 Ω and a parallel
                            // total of 500 Ω. A zero value makes its reciprocal infinite in double
                            // arithmetic, so the parallel total becomes 0 instead of an exception
                            // being thrown.
                            parallel = 1.0 / (1.0 / r2 + 1.0 / r1);
                        }
                        // Parses and scales R1 to R4 again from the fields instead of reusing the
                        // earlier values, then replaces both totals.
                        if (connectedValue.r3Check.isChecked() && connectedValue.r4Check.isChecked()) {
                            double r1 = Double.parseDouble(connectedValue.r1Input.getText().toString());
                            double r2 = Double.parseDouble(connectedValue.r2Input.getText().toString());
                            double r3 = Double.parseDouble(connectedValue.r3Input.getText().toString());
                            double r4 = Double.parseDouble(connectedValue.r4Input.getText().toString());
                            if (connectedValue.r1Unit.equals("K\u03a9")) {
                                r1 *= 1000.0;
                            }
                            if (connectedValue.r2Unit.equals("K\u03a9")) {
                                r2 *= 1000.0;
                            }
                            if (connectedValue.r3Unit.equals("K\u03a9")) {
                                r3 *= 1000.0;
                            }
                            if (connectedValue.r4Unit.equals("K\u03a9")) {
                                r4 *= 1000.0;
                            }
                            if (connectedValue.r1Unit.equals("M\u03a9")) {
                                r1 *= 1E06;
                            }
                            if (connectedValue.r2Unit.equals("M\u03a9")) {
                                r2 *= 1E06;
                            }
                            if (connectedValue.r3Unit.equals("M\u03a9")) {
                                r3 *= 1E06;
                            }
                            if (connectedValue.r4Unit.equals("M\u03a9")) {
                                r4 *= 1E06;
                            }
                            parallel = 1.0 / (1.0 / r4
                                    + (1.0 / r3 + (1.0 / r2 + 1.0 / r1)));
                            series = r1 + r2 + r3 + r4;
                        }
                        // Runs after the four-resistor stage and replaces both totals with
                        // five-resistor values, again parsed fresh from the fields.
                        if (connectedValue.r3Check.isChecked() && connectedValue.r4Check.isChecked()
                                && connectedValue.r5Check.isChecked()) {
                            double r1 = Double.parseDouble(connectedValue.r1Input.getText().toString());
                            double r2 = Double.parseDouble(connectedValue.r2Input.getText().toString());
                            double r3 = Double.parseDouble(connectedValue.r3Input.getText().toString());
                            double r4 = Double.parseDouble(connectedValue.r4Input.getText().toString());
                            double r5 = Double.parseDouble(connectedValue.r5Input.getText().toString());
                            if (connectedValue.r1Unit.equals("K\u03a9")) {
                                r1 *= 1000.0;
                            }
                            if (connectedValue.r2Unit.equals("K\u03a9")) {
                                r2 *= 1000.0;
                            }
                            if (connectedValue.r3Unit.equals("K\u03a9")) {
                                r3 *= 1000.0;
                            }
                            if (connectedValue.r4Unit.equals("K\u03a9")) {
                                r4 *= 1000.0;
                            }
                            if (connectedValue.r5Unit.equals("K\u03a9")) {
                                r5 *= 1000.0;
                            }
                            if (connectedValue.r1Unit.equals("M\u03a9")) {
                                r1 *= 1E06;
                            }
                            if (connectedValue.r2Unit.equals("M\u03a9")) {
                                r2 *= 1E06;
                            }
                            if (connectedValue.r3Unit.equals("M\u03a9")) {
                                r3 *= 1E06;
                            }
                            if (connectedValue.r4Unit.equals("M\u03a9")) {
                                r4 *= 1E06;
                            }
                            if (connectedValue.r5Unit.equals("M\u03a9")) {
                                r5 *= 1E06;
                            }
                            series = r1 + r2 + r3 + r4 + r5;
                            parallel = 1.0 / (1.0 / r5 + (1.0 / r4
                                    + (1.0 / r3 + (1.0 / r2 + 1.0 / r1))));
                        }
                        // Show each total in the largest unit that keeps it above 1.
                        double seriesMega = series / 1E06;
                        TextView seriesView;
                        String seriesLabel;
                        // The test is strictly greater than 1, so exactly 1,000,000 Ω fails it and
                        // prints as 1000 KΩ, while 2,500,000 Ω prints as 2.5 MΩ.
                        if (Math.abs(seriesMega) > 1.0) {
                            String formatted = format.format(seriesMega);
                            seriesView = connectedValue.seriesText;
                            seriesLabel = String.format("%s M\u03a9", formatted);
                            seriesView.setText(seriesLabel);
                        } else {
                            double seriesKilo = series / 1000.0;
                            // Totals up to 1000 Ω print in plain ohms, so 1000 itself shows as
                            // 1000 Ω.
                            if (!(Math.abs(seriesKilo) > 1.0)) {
                                connectedValue.seriesText.setText(String.format("%s \u03a9", format.format(series)));
                            } else {
                                String formatted = format.format(seriesKilo);
                                seriesView = connectedValue.seriesText;
                                seriesLabel = String.format("%s K\u03a9", formatted);
                                seriesView.setText(seriesLabel);
                            }
                        }
                        double parallelMega = parallel / 1E06;
                        TextView parallelView;
                        String parallelLabel;
                        // The parallel total uses the same thresholds, so 500 Ω stays in ohms and
                        // 1500 Ω prints as 1.5 KΩ.
                        if (Math.abs(parallelMega) > 1.0) {
                            String formatted = format.format(parallelMega);
                            parallelView = connectedValue.parallelText;
                            parallelLabel = String.format("%s M\u03a9", formatted);
                        } else {
                            double parallelKilo = parallel / 1000.0;
                            if (Math.abs(parallelKilo) > 1.0) {
                                String formatted = format.format(parallelKilo);
                                parallelView = connectedValue.parallelText;
                                parallelLabel = String.format("%s K\u03a9", formatted);
                            } else {
                                parallelView = connectedValue.parallelText;
                                parallelLabel = String.format("%s \u03a9", format.format(parallel));
                            }
                        }
                        // The view and label are chosen in the branches above, and the text is set
                        // once here.
                        parallelView.setText(parallelLabel);
                        // Both result views become visible only after a successful calculation.
                        connectedValue.seriesText.setVisibility(View.VISIBLE);
                        connectedValue.parallelText.setVisibility(View.VISIBLE);
                        return;
                    }
                    connectedValue.errorMessage = "R5 Value Missing";
                    connectedValue.showError();
                    missingInput = connectedValue.r5Input;
                }
                // Reached only on an error path. Focus goes to the field named in the error.
                missingInput.requestFocus();
                return;
            }
        }
    }
}
