/*
 * Interstitial ad load callback bound to one VoltageRegulator. A successful load sets the
 * regulator's interstitialAd field, and load failures keep the superclass behaviour.
 */
package app.calc;

import com.calmetix.glcelectronics.VoltageRegulator;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class VoltageRegulatorBinder extends InterstitialAdLoadCallback {
    public final VoltageRegulator regulator;

    public VoltageRegulatorBinder(VoltageRegulator regulator) {
        this.regulator = regulator;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stores the delivered ad on the regulator.
        this.regulator.interstitialAd = interstitialAd;
    }
}
