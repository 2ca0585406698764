/*
 * One click handler serves several screens: each constructor stores its target and a kind code,
 * and onClick switches on that code. Kind 0 checks the adjustable-regulator inputs in the order
 * R1, R2, Vref, then writes the output voltage and the minimum input voltage. Kind 5 checks the
 * stripe and LED counts and writes three backlight voltages. Kinds 1 to 4 open MasterView with a
 * drawable resource id as the SOURCE extra. On a missing input it sets the target's errorMessage,
 * calls showError and focuses the first empty field.
 */
package app.calc;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calmetix.glcelectronics.AdjustableRegulator;
import com.calmetix.glcelectronics.MasterView;
import com.calmetix.glcelectronics.R;
import com.calmetix.glcelectronics.VoltageBacklight;

import java.text.DecimalFormat;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Only the constructors set it, and each pairs one value with
     * one target type, so the cast in that branch matches the stored object.
     */
    public final int kind;
    /**
     * Held as Object because the target types differ, and onClick casts it back according to kind.
     */
    public final Object target;

    /**
     * Kind 0 is the regulator output-voltage calculation.
     */
    public MultiClickListener(AdjustableRegulator regulator) {
        this.kind = 0;
        this.target = regulator;
    }

    /**
     * Kind 5 has no case label, so it reaches the default branch, which runs the backlight
     * calculation.
     */
    public MultiClickListener(VoltageBacklight backlight) {
        this.kind = 5;
        this.target = backlight;
    }

    /**
     * Kinds 1 to 4 each launch MasterView with a different drawable.
     */
    public MultiClickListener(Tab2Fragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public MultiClickListener(Tab3Fragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    public MultiClickListener(Tab4Fragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    public MultiClickListener(Tab7Fragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AdjustableRegulator regulator = (AdjustableRegulator) this.target;
                // Hides the soft keyboard from the focused view so it does not cover the result or
                // the error. Nothing is done when no view has focus.
                View currentFocus = regulator.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) regulator.getSystemService("input_method"))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // Holds the first empty field in the checked order, so focus can be moved there
                // after the error is shown.
                EditText missingInput;
                if (regulator.isEmpty(regulator.r1Input)) {
                    regulator.errorMessage = "R1 Value Missing";
                    regulator.showError();
                    missingInput = regulator.r1Input;
                } else if (regulator.isEmpty(regulator.r2Input)) {
                    regulator.errorMessage = "R2 Value Missing";
                    regulator.showError();
                    missingInput = regulator.r2Input;
                } else {
                    // The Vref check sits inside the else, so R1 and R2 errors take priority. An
                    // empty Vref falls through to the error below.
                    if (!regulator.isEmpty(regulator.vrefInput)) {
                        // Keeps at most two decimals and drops trailing zeros, so 1.2345 prints as
                        // 1.23 and 7.50 prints as 7.5.
                        DecimalFormat format = new DecimalFormat("#.##");
                        // isEmpty has already refused any text that Double.parseDouble cannot
                        // read.
                        double r1 = Double.parseDouble(regulator.r1Input.getText().toString());
                        // The unit string scales the value to ohms: KΩ multiplies it by 1000, MΩ
                        // by a million, and any other unit leaves the number as typed.
                        if (regulator.r1Unit.equals("K\u03a9")) {
                            r1 *= 1000.0;
                        }
                        if (regulator.r1Unit.equals("M\u03a9")) {
                            r1 *= 1E06;
                        }
                        double r2 = Double.parseDouble(regulator.r2Input.getText().toString());
                        if (regulator.r2Unit.equals("K\u03a9")) {
                            r2 *= 1000.0;
                        }
                        if (regulator.r2Unit.equals("M\u03a9")) {
                            r2 *= 1E06;
                        }
                        // Vout = Vref * (R1 + R2) / R2
                        double outputVoltage = (r1 + r2) / r2
                                * Double.parseDouble(regulator.vrefInput.getText().toString());
                        // Example: R1 = 10 KΩ, R2 = 2.2 KΩ and Vref = 1.25 give 12200 / 2200 ×
                        // 1.25 ≈ 6.93 V.
                        regulator.outputText.setText(format.format(outputVoltage) + " V ");
                        // Above 5 V the minimum input is the output plus 3 V, so 6.93 becomes 9.93
                        // v. At or below 5 V it is fixed at 5 v.
                        if (5.0 < outputVoltage) {
                            regulator.minInputText.setText("Minimum Vin " + format.format(outputVoltage + 3.0) + " v");
                        } else {
                            regulator.minInputText.setText("Minimum Vin 5 v");
                        }
                        // Only outputText is made visible here. The visibility of minInputText is
                        // left unchanged.
                        regulator.outputText.setVisibility(View.VISIBLE);
                        return;
                    }
                    regulator.errorMessage = "V-ref Value Missing";
                    regulator.showError();
                    missingInput = regulator.vrefInput;
                }
                // Reached only on error paths, since the success paths return earlier.
                missingInput.requestFocus();
                return;
            }
            case 1: {
                Tab2Fragment fragment = (Tab2Fragment) this.target;
                // The resource id travels as a decimal string, so the SOURCE extra holds text
                // rather than an int.
                String source = String.valueOf(R.drawable.led_two_time_one);
                Intent intent = new Intent(fragment.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", source);
                fragment.startActivity(intent);
                return;
            }
            case 2: {
                Tab3Fragment fragment = (Tab3Fragment) this.target;
                String source = String.valueOf(R.drawable.led_three_one);
                Intent intent = new Intent(fragment.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", source);
                fragment.startActivity(intent);
                return;
            }
            case 3: {
                Tab4Fragment fragment = (Tab4Fragment) this.target;
                String source = String.valueOf(R.drawable.four_time_one);
                Intent intent = new Intent(fragment.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", source);
                fragment.startActivity(intent);
                return;
            }
            case 4: {
                Tab7Fragment fragment = (Tab7Fragment) this.target;
                String source = String.valueOf(R.drawable.seven_two);
                Intent intent = new Intent(fragment.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", source);
                fragment.startActivity(intent);
                return;
            }
            default: {
                // Kind 5, and any value without its own case, lands here because this is the
                // default branch.
                VoltageBacklight backlight = (VoltageBacklight) this.target;
                View currentFocus = backlight.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) backlight.getSystemService("input_method"))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                EditText missingInput;
                if (backlight.isEmpty(backlight.stripeCountInput)) {
                    backlight.errorMessage = "Fill up No. of Stripe";
                    backlight.showError();
                    missingInput = backlight.stripeCountInput;
                } else {
                    if (!backlight.isEmpty(backlight.ledCountInput)) {
                        // Keeps at most three decimals.
                        DecimalFormat format = new DecimalFormat("#.###");
                        double stripeCount = Double.parseDouble(backlight.stripeCountInput.getText().toString());
                        // Total LEDs is LEDs per stripe times the stripe count, so 3 stripes of 10
                        // LEDs give 30.
                        double totalLeds = Double.parseDouble(backlight.ledCountInput.getText().toString()) * stripeCount;
                        // Min and max scale the backlight's per-LED values by 1.1 and 1.42 and by
                        // the total, while load uses the per-LED load value unscaled. Example:
                        // with ledMinVoltage 3 and ledMaxVoltage 3.2, 30 LEDs give a min of 99 V
                        // and a max of 136.32 V.
                        backlight.minVoltage = backlight.ledMinVoltage * 1.1 * totalLeds;
                        backlight.maxVoltage = backlight.ledMaxVoltage * 1.42 * totalLeds;
                        // The three results are also stored in the backlight's fields, not only
                        // displayed.
                        backlight.loadVoltage = totalLeds * backlight.ledLoadVoltage;
                        backlight.minText.setText("Min : " + format.format(backlight.minVoltage) + " V");
                        backlight.maxText.setText("Max : " + format.format(backlight.maxVoltage) + " V");
                        backlight.loadText.setText("On Load : " + format.format(backlight.loadVoltage) + " V");
                        backlight.minText.setVisibility(View.VISIBLE);
                        backlight.maxText.setVisibility(View.VISIBLE);
                        backlight.loadText.setVisibility(View.VISIBLE);
                        return;
                    }
                    backlight.errorMessage = "Fill up No. of LED On Stripe";
                    backlight.showError();
                    missingInput = backlight.ledCountInput;
                }
                missingInput.requestFocus();
                return;
            }
        }
    }
}
