package app.calc;

import android.content.IntentSender;

import com.calmetix.glcelectronics.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Update info callback; the action code sets which availability must hold before appUpdateManager
 * starts an immediate update flow with request code 101.
 */
public final class ResolvableResultListener implements OnSuccessListener<AppUpdateInfo> {
    public final int action;
    public final MainActivity activity;

    public ResolvableResultListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                // Action 0 resumes an update already in progress; any other availability is ignored.
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        mainActivity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, mainActivity, 101);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                MainActivity mainActivity2 = this.activity;
                // Other codes need an available update that allows the immediate type; otherwise
                // nothing happens.
                if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    return;
                }
                try {
                    mainActivity2.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, mainActivity2, 101);
                    return;
                } catch (IntentSender.SendIntentException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
