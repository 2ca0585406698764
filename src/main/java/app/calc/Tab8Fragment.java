/*
 * Fragment that inflates the tab8 layout. Its floating play button gets a ViewLaunchListener,
 * whose Tab8Fragment overload starts the DemoVideo activity.
 */
package app.calc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmetix.glcelectronics.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Tab8Fragment extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.tab8, viewGroup, false);
        ((FloatingActionButton) inflate.findViewById(R.id.fab_play)).setOnClickListener(new ViewLaunchListener(this));
        // The button is wired before the view is returned and is not kept in a field.
        return inflate;
    }
}
