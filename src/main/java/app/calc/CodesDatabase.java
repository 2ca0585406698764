package app.calc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Shared access to the codes database: the helper that copies it from the assets and, once opened,
 * its writable database.
 */
public class CodesDatabase {

    public SQLiteDatabase database;
    public final SQLiteOpenHelper openHelper;

    /**
     * Shared instance, created on first use by getInstance.
     */
    public static CodesDatabase instance = null;

    /**
     * Opens the writable database into database, which stays null until this runs.
     */
    public void openDatabase() {
        this.database = this.openHelper.getWritableDatabase();}

    /**
     * database stays null until openDatabase.
     */
    public CodesDatabase(Context context) {
        this.openHelper = new CodesDatabaseHelper(context);
    }

    /**
     * Lazily creates one instance; later calls return it and ignore their context.
     */
    public static CodesDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new CodesDatabase(context);
        }
        return instance;
    }
}
