package app.calc;

import com.calmetix.glcelectronics.VoltageDivider;

public class DividerCallback extends callback.BaseCallback {
    public final VoltageDivider divider;

    public DividerCallback(VoltageDivider activity) {
        this.divider = activity;
    }

    /**
     * Stores the loaded result as the divider's interstitialAd. Anything that is not a
     * CallbackResult fails the cast.
     */
    @Override
    public void onLoaded(Object loaded) {
        callback.CallbackResult result = (callback.CallbackResult) loaded;
        this.divider.interstitialAd = result;
    }
}
