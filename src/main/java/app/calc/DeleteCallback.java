/*
 * Gives ads SDK initialization a completion listener that ignores the reported status, shared
 * through the single static instance rather than new objects.
 */
package app.calc;

/**
 * Shared stateless listener. onInitializationComplete has no effect.
 */
public final class DeleteCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final DeleteCallback instance = new DeleteCallback();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus resultEvent) {
    }
}
