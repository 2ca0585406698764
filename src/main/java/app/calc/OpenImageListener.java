/*
 * Opens one of two images full screen from the Tab5 fragment. Mode 0 sends the five_one_one
 * drawable id and any other mode sends five_three. The id is passed as a decimal string in the
 * "SOURCE" extra of an intent that launches MasterView.
 */
package app.calc;

import android.content.Intent;
import android.view.View;

import com.calmetix.glcelectronics.MasterView;
import com.calmetix.glcelectronics.R;

import java.util.Objects;

public final class OpenImageListener implements View.OnClickListener {

    public final int mode;

    public final Tab5Fragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Tab5Fragment tab5Fragment = this.owner;
                int i = Tab5Fragment.INITIAL;
                // Fails with NullPointerException here, before any intent is built, if the owner
                // is null.
                Objects.requireNonNull(tab5Fragment);
                // String.valueOf turns the int resource id into its decimal text for the extra.
                String valueOf2 = String.valueOf(R.drawable.five_one_one);
                Intent intent2 = new Intent(tab5Fragment.getActivity(), MasterView.class);
                intent2.putExtra("SOURCE", valueOf2);
                tab5Fragment.startActivity(intent2);
                break;
            default:
                Tab5Fragment tab5Fragment2 = this.owner;
                int i2 = Tab5Fragment.INITIAL;
                Objects.requireNonNull(tab5Fragment2);

                String valueOf3 = String.valueOf(R.drawable.five_three);
                Intent intent3 = new Intent(tab5Fragment2.getActivity(), MasterView.class);
                intent3.putExtra("SOURCE", valueOf3);
                tab5Fragment2.startActivity(intent3);
                break;
        }
    }

    /**
     * The mode chooses which image opens; the fragment is used both as the context source and as
     * the caller of startActivity.
     */
    public OpenImageListener(final Tab5Fragment tab5Fragment, final int n) {
        this.mode = n;
        this.owner = tab5Fragment;
    }


}
