package app.calc;

import e2.b_2;
import e2.c_2;

public final class ResistorFinderCallback implements c_2 {
    /**
     * Single shared instance; the class has no fields, so one is enough.
     */
    public static final ResistorFinderCallback INSTANCE = new ResistorFinderCallback();


    // Nothing to do when the callback fires.
    @Override
    public final void a(b_2 event) {
    }
}
