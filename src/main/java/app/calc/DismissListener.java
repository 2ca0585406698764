/*
 * Provides one reusable dialog button listener that does nothing, so the dialog simply closes when
 * its button is tapped.
 */
package app.calc;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
