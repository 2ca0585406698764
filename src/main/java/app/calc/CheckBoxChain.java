package app.calc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

public final class CheckBoxChain {
    /**
     * One link of a checkbox chain: a checked box shows its field, its spinner and the next box; an
     * unchecked one hides them and unchecks the next, which carries the change on down the chain.
     * The last link has no next box.
     */
    public static void link(CheckBox box, EditText input, Spinner spinner, CheckBox next) {
        int visibility = box.isChecked() ? View.VISIBLE : View.INVISIBLE;
        input.setVisibility(visibility);
        spinner.setVisibility(visibility);
        if (next != null) {
            next.setVisibility(visibility);
            if (!box.isChecked()) {
                next.setChecked(false);
            }
        }
        if (box.isChecked()) {
            input.requestFocus();
        }
    }
}
