package app.calc;

import com.calmetix.glcelectronics.VoltageRegulator;

/**
 * Shared stateless listener. onResult only reads a constant and changes nothing.
 */
public final class RegulatorCallback implements events.ResultListener {
    public static final RegulatorCallback instance = new RegulatorCallback();

    @Override
    public final void onResult(events.ResultEvent event) {
        int i = VoltageRegulator.INITIAL_INDEX;
    }
}
