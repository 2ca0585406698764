/*
 * Opens the asset-bundled SQLite database "codesdet.db" at version 1, and its upgrade hook leaves
 * an existing database unchanged.
 */
package app.calc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class CodesDatabaseHelper extends SQLiteAssetHelper {

    public CodesDatabaseHelper(Context context) {

        super(context, "codesdet.db", null, 1);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }
}
