/*
 * Dialog button handler that deletes one row from the codelist table, using the record ID held on
 * the RemoteCodes screen. It reports the result in a toast and then calls search on that screen.
 * The refresh runs only after the cursor is closed and the delete has been attempted.
 */
package app.calc;

import android.content.DialogInterface;
import android.database.Cursor;

import com.calmetix.glcelectronics.RemoteCodes;

public final class DeleteCodeDialogListener implements DialogInterface.OnClickListener {
    public final RemoteCodes activity;

    public DeleteCodeDialogListener(RemoteCodes remoteCodes) {
        this.activity = remoteCodes;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean deleted = true;
        // This SELECT only checks that the row exists. A count of zero skips the delete and leaves
        // deleted false.
        Cursor rawQuery = this.activity.dbHelper.database.rawQuery("SELECT * FROM codelist WHERE ID = ?", new String[]{this.activity.recordId});
        try {
            if (rawQuery.getCount() <= 0) {
                deleted = false;
            } else if (this.activity.dbHelper.database.delete("codelist", "ID = ?", new String[]{this.activity.recordId}) == -1) {
                deleted = false;
            }
        } catch (Throwable th) {
            // If anything throws, the cursor is still closed before the error is rethrown. A
            // failure while closing is attached to the original error as a suppressed exception.
            if (rawQuery != null) {
                try {
                    rawQuery.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        rawQuery.close();
        util.ToastHelper.show(this.activity.getApplicationContext(), deleted ? "Code Deleted" : "Code Not Deleted");
        this.activity.search();
    }
}
