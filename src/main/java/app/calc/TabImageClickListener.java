/*
 * Click handler for the first, third and fifth buttons of Tab6Fragment. Action 0, action 1 and any
 * other code each pick one of three drawables. The chosen resource id travels as decimal text in
 * the SOURCE extra of an intent that starts MasterView from the fragment's activity.
 */
package app.calc;

import android.content.Intent;
import android.view.View;

import com.calmetix.glcelectronics.MasterView;
import com.calmetix.glcelectronics.R;

public final class TabImageClickListener implements View.OnClickListener {
    /**
     * Tab6Fragment sets this to 0, 1 or 2. Every code above 1 reaches the default branch.
     */
    public final int action;
    public final Tab6Fragment fragment;

    public TabImageClickListener(Tab6Fragment tab6Fragment, int i) {
        this.action = i;
        this.fragment = tab6Fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                Tab6Fragment tab6Fragment = this.fragment;
                int i = Tab6Fragment.DEFAULT_INDEX;
                tab6Fragment.getClass();
                // String.valueOf turns the int resource id into its decimal text. SOURCE is
                // therefore stored as a String extra, not an int.
                String valueOf = String.valueOf(R.drawable.five_one_one);
                intent = new Intent(tab6Fragment.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", valueOf);
                tab6Fragment.startActivity(intent);
                return;
            case 1:
                Tab6Fragment tab6Fragment2 = this.fragment;
                int i2 = Tab6Fragment.DEFAULT_INDEX;
                tab6Fragment2.getClass();
                String valueOf2 = String.valueOf(R.drawable.six_two);
                intent = new Intent(tab6Fragment2.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", valueOf2);
                tab6Fragment2.startActivity(intent);
                return;
            // The default branch also takes any negative or unexpected code, so such a code opens
            // the third image.
            default:
                Tab6Fragment tab6Fragment3 = this.fragment;
                int i3 = Tab6Fragment.DEFAULT_INDEX;
                tab6Fragment3.getClass();
                String valueOf3 = String.valueOf(R.drawable.six_four);
                intent = new Intent(tab6Fragment3.getActivity(), MasterView.class);
                intent.putExtra("SOURCE", valueOf3);
                tab6Fragment3.startActivity(intent);
                return;
        }
    }
}
