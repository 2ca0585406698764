/*
 * Click handler whose constructor overload decides what a click does. The AlertDialog overload
 * only dismisses that dialog. The Tab2, Tab3, Tab4 and Tab7 fragment overloads each start
 * MasterView with one fixed drawable id, as decimal text, in the SOURCE extra. The Tab8 overload
 * starts DemoVideo. The target is stored as Object and cast back in onClick, so action and target
 * must stay paired exactly as each constructor sets them.
 */
package app.calc;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calmetix.glcelectronics.DemoVideo;
import com.calmetix.glcelectronics.MainActivity;
import com.calmetix.glcelectronics.MasterView;
import com.calmetix.glcelectronics.R;

public final class ViewLaunchListener implements View.OnClickListener {
    /**
     * Ranges from 0 to 5 and is set only by which constructor ran.
     */
    public final int action;
    /**
     * Holds either the dialog or a fragment, depending on action. If a target did not match its
     * action, the cast in onClick would throw ClassCastException.
     */
    public final Object target;

    public ViewLaunchListener(AlertDialog dialog) {
        this.action = 0;
        this.target = dialog;
    }

    public ViewLaunchListener(Tab2Fragment tab2Fragment) {
        this.action = 1;
        this.target = tab2Fragment;
    }

    public ViewLaunchListener(Tab3Fragment tab3Fragment) {
        this.action = 2;
        this.target = tab3Fragment;
    }

    public ViewLaunchListener(Tab4Fragment tab4Fragment) {
        this.action = 3;
        this.target = tab4Fragment;
    }

    public ViewLaunchListener(Tab7Fragment tab7Fragment) {
        this.action = 4;
        this.target = tab7Fragment;
    }

    public ViewLaunchListener(Tab8Fragment tab8Fragment) {
        this.action = 5;
        this.target = tab8Fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            // Action 0 starts nothing and touches no fragment. The click only closes the dialog.
            case 0:
                int i = MainActivity.initialValue;
                ((AlertDialog) this.target).dismiss();
                return;
            // Cases 1 to 4 differ only in the fragment type and the drawable id. Each passes the
            // id through String.valueOf, so SOURCE holds text.
            case 1:
                Tab2Fragment tab2Fragment = (Tab2Fragment) this.target;
                int i2 = Tab2Fragment.TAB_ID;
                tab2Fragment.getClass();
                String valueOf = String.valueOf(R.drawable.led_two_time_two);
                intent = new Intent(tab2Fragment.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", valueOf);
                tab2Fragment.startActivity(intent);
                return;
            case 2:
                Tab3Fragment tab3Fragment = (Tab3Fragment) this.target;
                int i3 = Tab3Fragment.INITIAL;
                tab3Fragment.getClass();
                String valueOf2 = String.valueOf(R.drawable.led_three_two);
                intent = new Intent(tab3Fragment.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", valueOf2);
                tab3Fragment.startActivity(intent);
                return;
            case 3:
                Tab4Fragment tab4Fragment = (Tab4Fragment) this.target;
                int i4 = Tab4Fragment.INITIAL;
                tab4Fragment.getClass();
                String valueOf3 = String.valueOf(R.drawable.four_time_two);
                intent = new Intent(tab4Fragment.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", valueOf3);
                tab4Fragment.startActivity(intent);
                return;
            case 4:
                Tab7Fragment tab7Fragment = (Tab7Fragment) this.target;
                int i5 = Tab7Fragment.DEFAULT_INDEX;
                tab7Fragment.getClass();
                String valueOf4 = String.valueOf(R.drawable.seven_one);
                intent = new Intent(tab7Fragment.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", valueOf4);
                tab7Fragment.startActivity(intent);
                return;
            // Only action 5 from the Tab8 overload reaches this branch, because the constructors
            // assign no other value. It sends no SOURCE extra.
            default:
                Tab8Fragment tab8Fragment = (Tab8Fragment) this.target;
                int i6 = Tab8Fragment.DEFAULT_INDEX;
                tab8Fragment.getClass();
                tab8Fragment.startActivity(new Intent(tab8Fragment.getActivity(), DemoVideo.class));
                return;
        }
    }
}
