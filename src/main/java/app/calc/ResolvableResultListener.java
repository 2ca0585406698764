package app.calc;

import android.content.IntentSender;

import com.calmetix.glcelectronics.MainActivity;

/**
 * Result callback; the action code sets which status must hold before adLoader starts a resolution
 * with request code 101.
 */
public final class ResolvableResultListener implements callback.ResultCallback {
    public final int action;
    public final MainActivity activity;

    public ResolvableResultListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.action) {
            case 0:
                resolution.ResolutionInfo info = (resolution.ResolutionInfo) obj;
                MainActivity mainActivity = this.activity;
                int i = MainActivity.initialValue;
                mainActivity.getClass();
                // Action 0 starts the flow whenever status is 3; any other status is ignored.
                if (info.status == 3) {
                    try {
                        mainActivity.adLoader.startResolution(info, 1, mainActivity, 101);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                resolution.ResolutionInfo info2 = (resolution.ResolutionInfo) obj;
                MainActivity mainActivity2 = this.activity;
                int i2 = MainActivity.initialValue;
                mainActivity2.getClass();
                // Other codes need status 2 and a non-null resolutionFor of(1); otherwise nothing
                // happens.
                if (info2.status != 2 || info2.resolutionFor(resolution.ResolutionOptions.of(1)) == null) {
                    return;
                }
                try {
                    mainActivity2.adLoader.startResolution(info2, 1, mainActivity2, 101);
                    return;
                } catch (IntentSender.SendIntentException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
