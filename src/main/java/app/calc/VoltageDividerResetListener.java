/*
 * Handles the voltage divider screen's checkbox and reset taps. Modes 0 and 1 pass the tapped view
 * to the divider's cbSelType. Any other mode restores the starting state: it unchecks the optional
 * resistor checkboxes, hides the optional inputs, spinners, checkboxes R3 to R5 and the result,
 * clears every field, and returns focus to the input voltage with the keyboard shown.
 */
package app.calc;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calmetix.glcelectronics.VoltageDivider;

public final class VoltageDividerResetListener implements View.OnClickListener {

    public final int mode;
    public final VoltageDivider divider;

    public VoltageDividerResetListener(VoltageDivider divider, int mode) {
        this.mode = mode;
        this.divider = divider;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 and 1 share one branch, and cbSelType tells the checkboxes apart from the view
        // it receives.
        switch (mode) {
            case 0:
            case 1:
                divider.cbSelType(v);
                break;

            default:
                VoltageDivider divider = this.divider;
                // Checkboxes R2 and R7 are unchecked but stay visible, so they remain the entry
                // points for adding optional resistors again.
                divider.checkR2.setChecked(false);
                divider.checkR3.setChecked(false);
                divider.checkR4.setChecked(false);
                divider.checkR5.setChecked(false);
                divider.checkR7.setChecked(false);
                divider.voutText.setVisibility(View.INVISIBLE);
                divider.checkR3.setVisibility(View.INVISIBLE);
                divider.checkR4.setVisibility(View.INVISIBLE);
                divider.checkR5.setVisibility(View.INVISIBLE);
                divider.r2Input.setVisibility(View.INVISIBLE);
                divider.r3Input.setVisibility(View.INVISIBLE);
                divider.r4Input.setVisibility(View.INVISIBLE);
                divider.r5Input.setVisibility(View.INVISIBLE);
                divider.r7Input.setVisibility(View.INVISIBLE);
                divider.r2Spinner.setVisibility(View.INVISIBLE);
                divider.r3Spinner.setVisibility(View.INVISIBLE);
                divider.r4Spinner.setVisibility(View.INVISIBLE);
                divider.r5Spinner.setVisibility(View.INVISIBLE);
                divider.r7Spinner.setVisibility(View.INVISIBLE);

                divider.vinInput.setText("");
                divider.r1Input.setText("");
                divider.r2Input.setText("");
                divider.r3Input.setText("");
                divider.r4Input.setText("");
                divider.r5Input.setText("");
                divider.r6Input.setText("");
                divider.r7Input.setText("");
                divider.voutText.setText("");
                // Focus is requested before showSoftInput because the keyboard is shown for
                // vinInput, which needs focus for the input method to attach to it.
                divider.vinInput.requestFocus();

                // A flags value of 0 asks for the keyboard with no extra conditions.
                InputMethodManager imm = (InputMethodManager) divider.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(divider.vinInput, 0);
                break;
        }
    }
}
