package app.calc;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One type serving several callback roles. The constructor fixes kind, and kind decides what
 * source and payload hold; every method casts them, so call a method only on a handler built for
 * that role.
 */
public class SignalRequestHandler {

    public final int kind;

    public Object payload;
    public final Object source;

    /**
     * Shared kind-0 handler, created on first use by getInstance.
     */
    public static SignalRequestHandler instance = null;

    /**
     * Kind 0 only: source must be the SQLiteOpenHelper. The writable database replaces payload,
     * which stays null until this runs.
     */
    public void openDatabase() {
        this.payload = ((SQLiteOpenHelper) this.source).getWritableDatabase();}

    /**
     * Kind 0: payload stays null until openDatabase.
     */
    public SignalRequestHandler(Context context) {
        this.kind = 0;
        this.source = new CodesDatabaseHelper(context);
    }

    /**
     * Lazily creates one kind-0 handler; later calls return it and ignore their context.
     */
    public static SignalRequestHandler getInstance(Context context) {
        if (instance == null) {
            instance = new SignalRequestHandler(context);
        }
        return instance;
    }
}
