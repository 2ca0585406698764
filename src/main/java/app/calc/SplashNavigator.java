/*
 * Runnable that leaves the splash screen: it starts MainActivity with a shared-element transition
 * that animates the splash logoView under the name logo_image.
 */
package app.calc;

import android.app.ActivityOptions;
import android.content.Intent;

import com.calmetix.glcelectronics.MainActivity;
import com.calmetix.glcelectronics.SplashScreen;

import java.util.Objects;

public final class SplashNavigator implements Runnable {
    public final SplashScreen splashScreen;

    public SplashNavigator(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void run() {
        SplashScreen splashScreen = this.splashScreen;
        Objects.requireNonNull(splashScreen);
        splashScreen.startActivity(
                new Intent(splashScreen, MainActivity.class),
                ActivityOptions.makeSceneTransitionAnimation(splashScreen, splashScreen.logoView, "logo_image").toBundle()
        );
        // Finishing after startActivity removes the splash activity, so going back does not return
        // to it.
        splashScreen.finish();
    }
}
