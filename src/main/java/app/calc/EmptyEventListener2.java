package app.calc;

/**
 * Single shared instance whose onInitializationComplete leaves the event unused and changes no state.
 */
public final class EmptyEventListener2 implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final EmptyEventListener2 INSTANCE = new EmptyEventListener2();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus resultEvent) {
    }
}
