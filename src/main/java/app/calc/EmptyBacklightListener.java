package app.calc;

/**
 * Single shared instance whose onInitializationComplete leaves the event unused and changes no state.
 */
public final class EmptyBacklightListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final EmptyBacklightListener INSTANCE = new EmptyBacklightListener();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus resultEvent) {
    }
}
