package app.calc;

import com.calmetix.glcelectronics.VoltageDivider;

/**
 * Shared stateless listener. onInitializationComplete only reads a constant and changes nothing.
 */
public final class ResetCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final ResetCallback instance = new ResetCallback();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus event) {
        int i = VoltageDivider.INITIAL_INDEX;
    }
}
