/*
 * Receives interstitial ad load results for a voltage divider screen and hands a successfully
 * loaded ad to it for later use.
 */
package app.calc;

import com.calmetix.glcelectronics.VoltageDivider;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DividerCallback extends InterstitialAdLoadCallback {
    public final VoltageDivider divider;

    public DividerCallback(VoltageDivider activity) {
        this.divider = activity;
    }

    /**
     * Stores the loaded result as the divider's interstitialAd.
     */
    @Override
    public void onAdLoaded(InterstitialAd result) {
        // Load failures go to the base class, since only the success callback is overridden here.
        this.divider.interstitialAd = result;
    }
}
