/*
 * Handles the remaining button taps on the remote codes screen, with the action number choosing
 * the behaviour. One action switches the form to new-entry mode by hiding the navigation and edit
 * controls, clearing recordId and the fields, and closing any open database. Two actions search by
 * MODEL or REMOTE through the owner's searchColumn, searchText and search(). Another validates the
 * form and inserts a row into the codelist table, opening the database first and closing it
 * afterwards. The default steps the shared cursor forward and reloads the form.
 */
package app.calc;

import android.content.ContentValues;
import android.view.View;

import com.calmetix.glcelectronics.RemoteCodes;

import java.util.Objects;

import util.ToastHelper;

public final class RemoteCodesClickListener implements View.OnClickListener {
    public final RemoteCodes owner;
    public final int action;

    public RemoteCodesClickListener(RemoteCodes owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Actions: 0 new-entry mode, 1 search MODEL, 2 search REMOTE, 3 validate and save, and any
        // other value moves to the next record.
        switch (this.action) {
            case 0:
                var g = this.owner;
                g.deleteButton.setVisibility(View.INVISIBLE);
                g.saveButton.setVisibility(View.INVISIBLE);
                g.nextButton.setVisibility(View.INVISIBLE);
                g.prevButton.setVisibility(View.INVISIBLE);
                // GONE removes the refresh button and image area from the layout, while INVISIBLE
                // keeps the navigation buttons' space reserved so the form does not shift.
                g.refreshButton.setVisibility(View.GONE);
                g.imageLayout.setVisibility(View.GONE);
                g.editButton.setVisibility(View.VISIBLE);

                // A null recordId marks that no stored row is being shown, so the form now
                // represents a new record.
                g.recordId = null;

                Objects.requireNonNull(g.brandLayout.getEditText()).setText(null);
                Objects.requireNonNull(g.modelLayout.getEditText()).setText(null);
                Objects.requireNonNull(g.chassisLayout.getEditText()).setText(null);
                Objects.requireNonNull(g.serviceCodeLayout.getEditText()).setText(null);
                Objects.requireNonNull(g.remoteLayout.getEditText()).setText(null);

                // The database may never have been opened, so it is closed only when database is
                // set.
                if (g.dbHelper.database != null) {
                    g.dbHelper.database.close();
                }

                break;

            case 1:
                g = this.owner;
                g.hideKeyboard();
                g.searchColumn = "MODEL";
                g.searchText = Objects.requireNonNull(g.modelLayout.getEditText()).getText().toString().trim();
                g.search();
                break;

            case 2:
                g = this.owner;
                g.hideKeyboard();
                g.searchColumn = "REMOTE";
                g.searchText = Objects.requireNonNull(g.remoteLayout.getEditText()).getText().toString().trim();
                g.search();
                break;

            case 3:
                g = this.owner;
                boolean isBrandEmpty = Objects.requireNonNull(g.brandLayout.getEditText())
                        .getText().toString().trim().isEmpty();
                // Each of the four required fields is checked and marked on its own, so every
                // empty field shows its error at once instead of stopping at the first one.
                if (isBrandEmpty) {
                    g.brandLayout.setErrorEnabled(true);
                    g.brandLayout.setError("This field can't be empty");
                } else {
                    g.brandLayout.setErrorEnabled(false);
                    g.brandLayout.setError(null);
                }
                // After this flip the variable is true when the field has text, so the later
                // negation turns it back into an is-empty flag.
                isBrandEmpty = !isBrandEmpty;

                boolean isModelEmpty = Objects.requireNonNull(g.modelLayout.getEditText())
                        .getText().toString().trim().isEmpty();
                if (isModelEmpty) {
                    g.modelLayout.setErrorEnabled(true);
                    g.modelLayout.setError("This field can't be empty");
                } else {
                    g.modelLayout.setErrorEnabled(false);
                    g.modelLayout.setError(null);
                }
                isModelEmpty = !isModelEmpty;

                boolean isChassisEmpty = Objects.requireNonNull(g.chassisLayout.getEditText())
                        .getText().toString().trim().isEmpty();
                if (isChassisEmpty) {
                    g.chassisLayout.setErrorEnabled(true);
                    g.chassisLayout.setError("This field can't be empty");
                } else {
                    g.chassisLayout.setErrorEnabled(false);
                    g.chassisLayout.setError(null);
                }
                isChassisEmpty = !isChassisEmpty;

                boolean isCodeEmpty = Objects.requireNonNull(g.serviceCodeLayout.getEditText())
                        .getText().toString().trim().isEmpty();
                if (isCodeEmpty) {
                    g.serviceCodeLayout.setErrorEnabled(true);
                    g.serviceCodeLayout.setError("This field can't be empty");
                } else {
                    g.serviceCodeLayout.setErrorEnabled(false);
                    g.serviceCodeLayout.setError(null);
                }
                isCodeEmpty = !isCodeEmpty;

                // Non-short-circuit OR of the four negated flags: with brand "Sony", model blank,
                // chassis "X1" and code "123", only the model term is true, so isEmpty is true and
                // nothing is saved.
                boolean isEmpty = !isBrandEmpty | !isModelEmpty |
                        !isChassisEmpty | !isCodeEmpty;
                if (isEmpty) {
                    ToastHelper.show(
                            g.getApplicationContext(),
                            "Write Something"
                    );
                } else {
                    String brand = Objects.requireNonNull(g.brandLayout.getEditText()).getText().toString().trim();
                    String model = Objects.requireNonNull(g.modelLayout.getEditText()).getText().toString().trim();
                    String chassis = Objects.requireNonNull(g.chassisLayout.getEditText()).getText().toString().trim();
                    String serviceCode = Objects.requireNonNull(g.serviceCodeLayout.getEditText()).getText().toString().trim();
                    // The remote name is not part of validation, so an empty remote field is saved
                    // as an empty string.
                    String remote = Objects.requireNonNull(g.remoteLayout.getEditText()).getText().toString().trim();

                    // The shared helper is fetched and opened just before the insert, since action
                    // 0 and earlier saves close the database and helper.database must be open
                    // here.
                    g.dbHelper = CodesDatabase.getInstance(g.getApplicationContext());
                    g.dbHelper.openDatabase();
                    var helper = g.dbHelper;
                    Objects.requireNonNull(helper);
                    ContentValues cv = new ContentValues();
                    cv.put("BRAND", brand);
                    cv.put("MODEL", model);
                    cv.put("PCB", chassis);
                    cv.put("CODES", serviceCode);
                    cv.put("REMOTE", remote);
                    // SQLiteDatabase.insert returns -1 when the row could not be added, so any
                    // other row ID counts as saved.
                    boolean isInserted = helper.database.insert("codelist", null, cv) != -1;
                    ToastHelper.show(
                            g.getApplicationContext(),
                            isInserted ? "Record Successfully Saved" : "Record Not Saved"
                    );

                    if (g.dbHelper.database != null) {
                        g.dbHelper.database.close();
                    }

                    // The fields are cleared whatever the insert result was, so a failed save also
                    // discards what was typed.
                    Objects.requireNonNull(g.brandLayout.getEditText()).setText(null);
                    Objects.requireNonNull(g.modelLayout.getEditText()).setText(null);
                    Objects.requireNonNull(g.chassisLayout.getEditText()).setText(null);
                    Objects.requireNonNull(g.remoteLayout.getEditText()).setText(null);
                    Objects.requireNonNull(g.serviceCodeLayout.getEditText()).setText(null);
                }
                break;

            default:
                g = this.owner;
                // Moving forward wraps around: on the last row the cursor returns to position 0,
                // otherwise it advances one row before loadRecord redraws the form.
                if (g.cursor.isLast()) {
                    g.cursor.moveToFirst();
                } else {
                    g.cursor.moveToNext();
                }
                g.loadRecord();
                break;
        }
    }
}
