package app.calc;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Shared stateless instance; onInitializationComplete ignores the event and changes nothing.
 */
public final class EmptyEventListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final EmptyEventListener INSTANCE = new EmptyEventListener();

    @Override
    public final void onInitializationComplete(InitializationStatus resultEvent) {
    }
}
