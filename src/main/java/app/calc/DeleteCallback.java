package app.calc;

import com.calmetix.glcelectronics.RemoteCodes;

/**
 * Shared stateless listener. onInitializationComplete reads a constant and has no other effect.
 */
public final class DeleteCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final DeleteCallback instance = new DeleteCallback();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus resultEvent) {
        int i = RemoteCodes.NO_REQUEST_CODE;
    }
}
