/*
 * Inflates the tab5 layout and gives each of its four buttons a listener that opens a drawable in
 * MasterView. The buttons alternate between the two listener classes: the first and third use
 * OpenImageListener with modes 0 and 1 (five_one_one, five_three). The second and fourth use
 * OpenDiagramListener with modes 0 and 1 (five_one_two, five_four).
 */
package app.calc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.calmetix.glcelectronics.R;

public class Tab5Fragment extends Fragment {
    public static final int INITIAL=0;

    public Button firstButton, secondButton, thirdButton, fourthButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tab5, container, false);

        // The explicit casts throw ClassCastException if a looked-up view is not a Button.
        this.firstButton = (Button) view.findViewById(R.id.imageView1);
        this.secondButton = (Button) view.findViewById(R.id.imageView2);
        this.thirdButton = (Button) view.findViewById(R.id.imageView3);
        this.fourthButton = (Button) view.findViewById(R.id.imageView4);

        // The mode number selects which drawable the listener opens, so swapping 0 and 1 here
        // swaps the images for these buttons.
        this.firstButton.setOnClickListener(new OpenImageListener  (this, 0));
        this.secondButton.setOnClickListener(new OpenDiagramListener(this, 0));
        this.thirdButton.setOnClickListener(new OpenImageListener(this, 1));
        this.fourthButton.setOnClickListener(new OpenDiagramListener(this, 1));
        return view;
    }
}
