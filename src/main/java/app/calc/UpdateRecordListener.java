/*
 * Runs when the update confirmation's positive button is tapped, writing the five values captured
 * at dialog creation over the row whose ID is in the owner's recordId. The row is first looked up,
 * and the update happens only if it exists. A toast reports the outcome, then the owner's search()
 * reruns to refresh the displayed results.
 */
package app.calc;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;

import com.calmetix.glcelectronics.RemoteCodes;

import java.util.Objects;

import util.ToastHelper;

public final class UpdateRecordListener implements DialogInterface.OnClickListener {
    public final RemoteCodes remote;
    public final String brand;
    public final String model;
    public final String pcb;
    public final String codes;
    public final String remoteName;

    public UpdateRecordListener(RemoteCodes remote, String brand, String model, String pcb, String codes, String remoteName) {
        this.remote = remote;
        this.brand = brand;
        this.model = model;
        this.pcb = pcb;
        this.codes = codes;
        this.remoteName = remoteName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RemoteCodes remote = this.remote;
        var brand = this.brand;
        var model = this.model;
        var pcb = this.pcb;
        var codes = this.codes;
        var remoteName = this.remoteName;

        // Needs an open database in dbHelper.database and the current row's ID in recordId.
        var helper = remote.dbHelper;
        var id = remote.recordId;
        boolean isUpdate = false;

        // Fails fast if the owner has no database helper, before any of its fields are read.
        Objects.requireNonNull(helper);
        ContentValues cv = new ContentValues();
        cv.put("BRAND", brand);
        cv.put("MODEL", model);
        cv.put("PCB", pcb);
        cv.put("CODES", codes);
        cv.put("REMOTE", remoteName);

        final String query = "SELECT * FROM codelist WHERE ID = ?";
        // try-with-resources closes the lookup cursor even if the update throws, and the database
        // stays open for the later search().
        try (Cursor cursor = helper.database.rawQuery(query, new String[]{id})) {
            // When no row has this ID, for example after a delete, no update is attempted and
            // isUpdate stays false.
            if (cursor.getCount() > 0) {
                long result = helper.database.update("codelist", cv, "ID = ?", new String[]{id});
                isUpdate = result != -1;
            }
        }
        ToastHelper.show(remote.getApplicationContext(), isUpdate ? "Code Updated" : "Code Not Updated");

        // The search reruns even when the update failed, so the display reflects what is actually
        // stored.
        remote.search();
    }
}
