/*
 * Provides a shared ads SDK initialization listener whose completion status is ignored, so callers
 * can pass the single instance without allocating.
 */
package app.calc;

/**
 * Shared stateless listener. onInitializationComplete changes nothing.
 */
public final class RegulatorCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final RegulatorCallback instance = new RegulatorCallback();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus event) {
    }
}
