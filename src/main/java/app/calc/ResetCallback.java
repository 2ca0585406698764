/*
 * Passes ads SDK initialization a shared listener that ignores the completion status, so callers
 * reuse the single instance.
 */
package app.calc;

/**
 * Shared stateless listener. onInitializationComplete changes nothing.
 */
public final class ResetCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final ResetCallback instance = new ResetCallback();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus event) {
    }
}
