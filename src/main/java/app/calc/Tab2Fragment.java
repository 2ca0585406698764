/*
 * Page fragment that inflates the tab2 layout and wires its two buttons. The first gets a
 * MultiClickListener and the second a ViewLaunchListener, and each is given this fragment.
 */
package app.calc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class Tab2Fragment extends Fragment {
    public static final int TAB_ID;

    public Button firstButton;
    public Button secondButton;

    static {
        TAB_ID = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(com.calmetix.glcelectronics.R.layout.tab2, viewGroup, false);
        this.firstButton = (Button) view.findViewById(com.calmetix.glcelectronics.R.id.imageView1);
        Button button = (Button) view.findViewById(com.calmetix.glcelectronics.R.id.imageView2);
        this.secondButton = button;
        // A MultiClickListener built from a Tab2Fragment takes its kind 1 path, which opens
        // MasterView with the led_two_time_one drawable.
        this.firstButton.setOnClickListener(new MultiClickListener(this));
        button.setOnClickListener(new ViewLaunchListener(this));
        return view;
    }
}
