/*
 * Handles the voltage regulator screen's checkbox and reset taps. Actions 0 and 1 pass the tapped
 * view to the regulator's cbSelType. Any other action returns the form to its starting layout: the
 * optional checkboxes are unchecked, the R3 to R5 checkboxes, optional inputs, spinners and result
 * are hidden, focus moves to R1, and every field is cleared.
 */
package app.calc;

import android.view.View;

import com.calmetix.glcelectronics.VoltageRegulator;

public final class VoltageRegulatorResetListener implements View.OnClickListener {

    public final VoltageRegulator regulator;
    public final int action;

    public VoltageRegulatorResetListener(VoltageRegulator regulator, int action) {
        this.action = action;
        this.regulator = regulator;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {

            case 0:
            case 1:
                regulator.cbSelType(v);
                break;

            default:
                VoltageRegulator g = this.regulator;
                // Unchecking comes first, and only checkboxes R2 and R7 stay visible, so the
                // optional resistors have to be re-enabled through them.
                g.checkR2.setChecked(false);
                g.checkR3.setChecked(false);
                g.checkR4.setChecked(false);
                g.checkR5.setChecked(false);
                g.checkR7.setChecked(false);
                g.voutText.setVisibility(View.INVISIBLE);
                g.checkR3.setVisibility(View.INVISIBLE);
                g.checkR4.setVisibility(View.INVISIBLE);
                g.checkR5.setVisibility(View.INVISIBLE);
                g.r2Input.setVisibility(View.INVISIBLE);
                g.r3Input.setVisibility(View.INVISIBLE);
                g.r4Input.setVisibility(View.INVISIBLE);
                g.r5Input.setVisibility(View.INVISIBLE);
                g.r7Input.setVisibility(View.INVISIBLE);
                g.r2Spinner.setVisibility(View.INVISIBLE);
                g.r3Spinner.setVisibility(View.INVISIBLE);
                g.r4Spinner.setVisibility(View.INVISIBLE);
                g.r5Spinner.setVisibility(View.INVISIBLE);
                g.r7Spinner.setVisibility(View.INVISIBLE);
                // Focus moves to R1 before the text is cleared, so the user can start typing a new
                // R1 value straight away. Unlike the divider reset, the keyboard is not shown
                // here.
                g.r1Input.requestFocus();

                g.r1Input.setText("");
                g.r2Input.setText("");
                g.r3Input.setText("");
                g.r4Input.setText("");
                g.r5Input.setText("");
                g.r6Input.setText("");
                g.r7Input.setText("");
                g.voutText.setText("");
                break;
        }
    }
}
