/*
 * Inflates the tab3 layout and attaches a click listener to each of its two buttons, passing this
 * fragment to each listener.
 */
package app.calc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.calmetix.glcelectronics.R;

public class Tab3Fragment extends Fragment {
    public static final int INITIAL=0;

    public Button firstButton, secondButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tab3, container, false);

        // Both ids must resolve to Buttons in tab3, or the assignments below fail when the fields
        // are used.
        this.firstButton = view.findViewById(R.id.imageView1);
        this.secondButton = view.findViewById(R.id.imageView2);

            // The first button gets a MultiClickListener and the second a ViewLaunchListener, each
            // holding this fragment.
            this.firstButton.setOnClickListener(
                    new MultiClickListener(this));
            this.secondButton.setOnClickListener(
                    new ViewLaunchListener(this));

        return view;
    }
}
