package app.calc;

import com.calmetix.glcelectronics.VoltageDivider;

/**
 * Shared stateless listener. onResult only reads a constant and changes nothing.
 */
public final class ResetCallback implements events.ResultListener {
    public static final ResetCallback instance = new ResetCallback();

    @Override
    public final void onResult(events.ResultEvent event) {
        int i = VoltageDivider.INITIAL_INDEX;
    }
}
