/*
 * Page fragment that only inflates the tab1 layout, without attaching it to the container, and
 * adds no listeners or state.
 */
package app.calc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class Tab1Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(com.calmetix.glcelectronics.R.layout.tab1, viewGroup, false);
    }
}
