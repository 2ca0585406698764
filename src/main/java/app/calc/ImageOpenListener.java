/*
 * Click handler for the second and fourth buttons of Tab6Fragment. Action 0 opens one drawable,
 * and every other action opens another. Each case starts MasterView with the drawable's resource
 * id, as decimal text, in the SOURCE extra.
 */
package app.calc;

import android.content.Intent;
import android.view.View;

import com.calmetix.glcelectronics.MasterView;
import com.calmetix.glcelectronics.R;

public final class ImageOpenListener implements View.OnClickListener {
    public final int action;
    public final Tab6Fragment fragment;

    public ImageOpenListener(Tab6Fragment tab6Fragment, int i) {
        this.action = i;
        this.fragment = tab6Fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        // Any action other than 0 falls to the default branch. A new code passed in without its
        // own case therefore opens the same image as action 1.
        switch (this.action) {
            case 0:
                Tab6Fragment tab6Fragment = this.fragment;
                int i = Tab6Fragment.DEFAULT_INDEX;
                tab6Fragment.getClass();
                String valueOf = String.valueOf(R.drawable.six_one);
                intent = new Intent(tab6Fragment.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", valueOf);
                tab6Fragment.startActivity(intent);
                return;
            default:
                Tab6Fragment tab6Fragment2 = this.fragment;
                int i2 = Tab6Fragment.DEFAULT_INDEX;
                tab6Fragment2.getClass();
                String valueOf2 = String.valueOf(R.drawable.six_three);
                intent = new Intent(tab6Fragment2.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", valueOf2);
                tab6Fragment2.startActivity(intent);
                return;
        }
    }
}
