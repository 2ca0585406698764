/*
 * Shared, stateless listener for the Google Mobile Ads initialization-complete event. It ignores
 * the status it receives, and INSTANCE supplies the one object to pass around.
 */
package app.calc;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdjustableRegulatorCallback implements OnInitializationCompleteListener {
    public static final AdjustableRegulatorCallback INSTANCE = new AdjustableRegulatorCallback();


    // Nothing to do when the callback fires.
    @Override
    public final void onInitializationComplete(InitializationStatus event) {
    }
}
