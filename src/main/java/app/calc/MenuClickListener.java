/*
 * Click handler that MainActivity builds with an action code. Code 0 starts RemoteCodes, and codes
 * 1 to 3 open web pages through ACTION_VIEW intents. Codes 4 to 6 start ResistorValueFinder,
 * VoltageDivider and VoltageBacklight, and any other code starts FeedbackVoltage. The handler
 * keeps no state beyond the code and the activity given at construction.
 */
package app.calc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calmetix.glcelectronics.FeedbackVoltage;
import com.calmetix.glcelectronics.MainActivity;
import com.calmetix.glcelectronics.RemoteCodes;
import com.calmetix.glcelectronics.ResistorValueFinder;
import com.calmetix.glcelectronics.VoltageBacklight;
import com.calmetix.glcelectronics.VoltageDivider;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Code 0 is an explicit intent with MainActivity as context. Unlike codes 1 to 3, it
            // always resolves to a screen in this app.
            case 0:
                MainActivity mainActivity = this.activity;
                int i = MainActivity.initialValue;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) RemoteCodes.class));
                return;
            // Codes 1 to 3 are implicit VIEW intents. If no installed app can show the link,
            // startActivity throws ActivityNotFoundException and nothing here catches it.
            case 1:
                MainActivity mainActivity2 = this.activity;
                int i2 = MainActivity.initialValue;
                mainActivity2.getClass();
                mainActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://english.electronica-pt.com")));
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                int i3 = MainActivity.initialValue;
                mainActivity3.getClass();
                mainActivity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.developer.example")));
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                int i4 = MainActivity.initialValue;
                mainActivity4.getClass();
                mainActivity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.maker.example")));
                return;
            // Codes 4 to 6 go back to explicit intents that name each target class directly.
            case 4:
                MainActivity mainActivity5 = this.activity;
                int i5 = MainActivity.initialValue;
                mainActivity5.getClass();
                mainActivity5.startActivity(new Intent(mainActivity5, (Class<?>) ResistorValueFinder.class));
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                int i6 = MainActivity.initialValue;
                mainActivity6.getClass();
                mainActivity6.startActivity(new Intent(mainActivity6, (Class<?>) VoltageDivider.class));
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                int i7 = MainActivity.initialValue;
                mainActivity7.getClass();
                mainActivity7.startActivity(new Intent(mainActivity7, (Class<?>) VoltageBacklight.class));
                return;
            // The default branch takes every code above 6 and every negative code, so an unknown
            // code still opens FeedbackVoltage.
            default:
                MainActivity mainActivity8 = this.activity;
                int i8 = MainActivity.initialValue;
                mainActivity8.getClass();
                mainActivity8.startActivity(new Intent(mainActivity8, (Class<?>) FeedbackVoltage.class));
                return;
        }
    }
}
