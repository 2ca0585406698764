package app.calc;

import com.calmetix.glcelectronics.VoltageRegulator;

/**
 * Shared stateless listener. onInitializationComplete only reads a constant and changes nothing.
 */
public final class RegulatorCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final RegulatorCallback instance = new RegulatorCallback();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus event) {
        int i = VoltageRegulator.INITIAL_INDEX;
    }
}
