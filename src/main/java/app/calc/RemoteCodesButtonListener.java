/*
 * Handles button taps on the remote codes screen, with the constructor's action number choosing
 * the behaviour. Search actions hide the keyboard, write a column name and trimmed field text into
 * the owner's searchColumn and searchText, then call its argument-less search(). Update and delete
 * actions only open a confirmation dialog, and the positive button's listener does the database
 * work. The previous-record action steps the owner's shared cursor and reloads the form from it.
 */
package app.calc;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calmetix.glcelectronics.R;
import com.calmetix.glcelectronics.RemoteCodes;

import java.util.Objects;

public final class RemoteCodesButtonListener implements View.OnClickListener {
    public final int action;
    public final RemoteCodes owner;

    public RemoteCodesButtonListener(RemoteCodes owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final RemoteCodes g;
        // Actions: 0 confirm update, 1 search BRAND, 2 search PCB, 3 search CODES, 4 previous
        // record, and any other value confirms delete.
        switch (this.action) {
            case 0:
                g = this.owner;
                // The five values are read and trimmed now and copied into UpdateRecordListener,
                // so edits made while the dialog is open are not saved. requireNonNull throws if a
                // layout has no EditText.
                String brand = Objects.requireNonNull(g.brandLayout.getEditText()).getText().toString().trim();
                String model = Objects.requireNonNull(g.modelLayout.getEditText()).getText().toString().trim();
                String pcb = Objects.requireNonNull(g.chassisLayout.getEditText()).getText().toString().trim();
                String codes = Objects.requireNonNull(g.serviceCodeLayout.getEditText()).getText().toString().trim();
                String remoteName = Objects.requireNonNull(g.remoteLayout.getEditText()).getText().toString().trim();

                new AlertDialog.Builder(g)
                        .setTitle("Update Code")
                        .setMessage("Are You Sure, UPDATE this record.")
                        .setIcon(R.drawable.ic_delete)
                        .setPositiveButton("UPDATE", new UpdateRecordListener(g, brand, model, pcb, codes, remoteName))
                        .setNegativeButton("Cancel", DismissListener.instance)
                        .create()
                        .show();
                break;

            case 1:
                g = this.owner;
                g.hideKeyboard();
                // Both fields are assigned before search() runs because search takes no arguments
                // and the column and text are passed only through the owner.
                g.searchColumn = "BRAND";
                g.searchText = Objects.requireNonNull(g.brandLayout.getEditText()).getText().toString().trim();
                g.search();
                break;

            case 2:
                g = this.owner;
                g.hideKeyboard();
                g.searchColumn = "PCB";
                g.searchText = Objects.requireNonNull(g.chassisLayout.getEditText()).getText().toString().trim();
                g.search();
                break;

            case 3:
                g = this.owner;
                g.hideKeyboard();
                g.searchColumn = "CODES";
                g.searchText = Objects.requireNonNull(g.serviceCodeLayout.getEditText()).getText().toString().trim();
                g.search();
                break;

            case 4:
                g = this.owner;
                // Moving back wraps around: on the first row of a five-row cursor the position
                // jumps to 4, otherwise it drops by one, before loadRecord refreshes the form.
                if (g.cursor.isFirst()) {
                    g.cursor.moveToLast();
                } else {
                    g.cursor.moveToPrevious();
                }
                g.loadRecord();
                break;

            default:
                g = this.owner;
                // Fails fast with a NullPointerException if the listener was built without an
                // owner, before the dialog builder uses it as its context.
                Objects.requireNonNull(g);
                new AlertDialog.Builder(g)
                        .setTitle("Delete Code")
                        .setMessage("Are You Sure, DELETE this record.")
                        .setIcon(R.drawable.ic_delete)
                        .setPositiveButton("DELETE", new DeleteCodeDialogListener(g))
                        .setNegativeButton("Cancel", DismissListener.instance)
                        .create()
                        .show();
                break;
        }
    }
}
