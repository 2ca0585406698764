/*
 * Click handler that MainActivity builds with an action code. Codes 0 to 3 open web pages through
 * ACTION_VIEW intents. Codes 4 to 6 start ConnectedValue, VoltageRegulator and
 * AdjustableRegulator, and any other code starts SonyBlinkCode. Each branch starts exactly one
 * activity from the stored MainActivity and returns, so one click opens one screen.
 */
package app.calc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calmetix.glcelectronics.AdjustableRegulator;
import com.calmetix.glcelectronics.ConnectedValue;
import com.calmetix.glcelectronics.MainActivity;
import com.calmetix.glcelectronics.SonyBlinkCode;
import com.calmetix.glcelectronics.VoltageRegulator;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    /**
     * The code is fixed here and read again on every click. It is the only thing that tells one
     * button's listener from another.
     */
    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Codes 0 to 3 build implicit intents from the VIEW action and a parsed URI, so the
            // system picks an installed app that handles the link. If no app can handle it,
            // startActivity throws ActivityNotFoundException, which this handler does not catch.
            case 0:
                MainActivity mainActivity = this.activity;
                int i4 = MainActivity.initialValue;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://alltransistors.com")));
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                int i5 = MainActivity.initialValue;
                mainActivity2.getClass();
                mainActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://elektrotanya.com")));
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                int i6 = MainActivity.initialValue;
                mainActivity3.getClass();
                mainActivity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://s-manuals.com")));
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                int i7 = MainActivity.initialValue;
                mainActivity4.getClass();
                mainActivity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.maker.example/emmc_images/")));
                return;
            // Codes 4 to 6 use explicit intents that name the target class with MainActivity as
            // context, so they always open a screen inside this app.
            case 4:
                MainActivity mainActivity5 = this.activity;
                int i8 = MainActivity.initialValue;
                mainActivity5.getClass();
                mainActivity5.startActivity(new Intent(mainActivity5, (Class<?>) ConnectedValue.class));
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                int i9 = MainActivity.initialValue;
                mainActivity6.getClass();
                mainActivity6.startActivity(new Intent(mainActivity6, (Class<?>) VoltageRegulator.class));
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                int i10 = MainActivity.initialValue;
                mainActivity7.getClass();
                mainActivity7.startActivity(new Intent(mainActivity7, (Class<?>) AdjustableRegulator.class));
                return;
            // The default branch takes every code above 6 and every negative code. An unknown code
            // therefore opens SonyBlinkCode instead of doing nothing.
            default:
                MainActivity mainActivity8 = this.activity;
                int i11 = MainActivity.initialValue;
                mainActivity8.getClass();
                mainActivity8.startActivity(new Intent(mainActivity8, (Class<?>) SonyBlinkCode.class));
                return;
        }
    }
}
