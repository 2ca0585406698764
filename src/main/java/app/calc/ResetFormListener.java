/*
 * Click handler for the FeedbackVoltage screen. Modes 0 and 1 pass the click to cbSelType, and any
 * other mode resets the form. The reset unticks the optional resistor boxes and hides the optional
 * inputs, their unit spinners and the result. It then clears every entry field so the next
 * calculation starts from R1.
 */
package app.calc;

import android.view.View;

import com.calmetix.glcelectronics.FeedbackVoltage;

public final class ResetFormListener implements View.OnClickListener {

    public final int mode;
    public final FeedbackVoltage owner;

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 both forward to cbSelType; every other value falls to the reset.
        switch (this.mode) {
            case 0:
                this.owner.cbSelType(view);
                break;
            case 1:
                this.owner.cbSelType(view);
                break;
            default:
                FeedbackVoltage feedbackVoltage = this.owner;
                // Unticking comes first so the checkbox state matches the hidden fields below,
                // because the calculation only reads R2 to R5 and R7 when their boxes are ticked.
                feedbackVoltage.r2_cb.setChecked(false);
                feedbackVoltage.r3_cb.setChecked(false);
                feedbackVoltage.r4_cb.setChecked(false);
                feedbackVoltage.r5_cb.setChecked(false);
                feedbackVoltage.r7_cb.setChecked(false);
                // 4 is View.INVISIBLE: the views keep their layout space but are not drawn. Of the
                // checkboxes, only r3_cb to r5_cb are hidden; r2_cb and r7_cb stay visible.
                feedbackVoltage.txtVout.setVisibility(4);
                feedbackVoltage.r3_cb.setVisibility(4);
                feedbackVoltage.r4_cb.setVisibility(4);
                feedbackVoltage.r5_cb.setVisibility(4);
                feedbackVoltage.txtR2.setVisibility(4);
                feedbackVoltage.txtR3.setVisibility(4);
                feedbackVoltage.txtR4.setVisibility(4);
                feedbackVoltage.txtR5.setVisibility(4);
                feedbackVoltage.txtR7.setVisibility(4);
                feedbackVoltage.r2_sp.setVisibility(4);
                feedbackVoltage.r3_sp.setVisibility(4);
                feedbackVoltage.r4_sp.setVisibility(4);
                feedbackVoltage.r5_sp.setVisibility(4);
                feedbackVoltage.r7_sp.setVisibility(4);
                // R1 takes focus before the clearing, so the cursor lands on the first required
                // field once all text is blank.
                feedbackVoltage.txtR1.requestFocus();
                feedbackVoltage.txtR1.setText("");
                feedbackVoltage.txtR2.setText("");
                feedbackVoltage.txtR3.setText("");
                feedbackVoltage.txtR4.setText("");
                feedbackVoltage.txtR5.setText("");
                feedbackVoltage.txtR6.setText("");
                feedbackVoltage.txtR7.setText("");
                // txtVout is also cleared, not only hidden, so no stale result shows when a later
                // calculation makes it visible again.
                feedbackVoltage.txtVout.setText("");
                feedbackVoltage.txtVin.setText("");
                break;
        }
    }

    public ResetFormListener(final FeedbackVoltage feedbackVoltage, final int n) {
        this.mode = n;
        this.owner = feedbackVoltage;
    }

}
