/*
 * Click handler for a confirm button. It dismisses its dialog, finishes every activity in the
 * MainActivity task affinity, and then ends the process with System.exit.
 */
package app.calc;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calmetix.glcelectronics.MainActivity;

public final class ExitConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public ExitConfirmListener(MainActivity mainActivity, AlertDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        AlertDialog dialog = this.dialog;
        dialog.dismiss();
        mainActivity.finishAffinity();
        System.exit(0);
    }
}
