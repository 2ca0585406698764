package app.calc;

import android.content.IntentSender;

import com.calmetix.glcelectronics.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

/**
 * Result callback; the action code sets which status must hold before adLoader starts a resolution
 * with request code 101.
 */
public final class ResolvableResultListener implements OnSuccessListener<AppUpdateInfo> {
    public final int action;
    public final MainActivity activity;

    public ResolvableResultListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo obj) {
        switch (this.action) {
            case 0:
                AppUpdateInfo info = obj;
                MainActivity mainActivity = this.activity;
                int i = MainActivity.initialValue;
                mainActivity.getClass();
                // Action 0 starts the flow whenever status is 3; any other status is ignored.
                if (info.updateAvailability() == 3) {
                    try {
                        mainActivity.adLoader.startUpdateFlowForResult(info, 1, mainActivity, 101);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                AppUpdateInfo info2 = obj;
                MainActivity mainActivity2 = this.activity;
                int i2 = MainActivity.initialValue;
                mainActivity2.getClass();
                // Other codes need status 2 and the immediate type (1) allowed; otherwise nothing
                // happens.
                if (info2.updateAvailability() != 2 || !info2.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                    return;
                }
                try {
                    mainActivity2.adLoader.startUpdateFlowForResult(info2, 1, mainActivity2, 101);
                    return;
                } catch (IntentSender.SendIntentException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
