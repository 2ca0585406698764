/*
 * Fragment that inflates the tab7 layout and wires its two buttons. The first gets a
 * ViewLaunchListener, which opens one drawable in MasterView. The second gets a MultiClickListener
 * built from this fragment.
 */
package app.calc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calmetix.glcelectronics.R;

public class Tab7Fragment extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_INDEX = 0;
    public Button imageButton1;
    public Button imageButton2;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.tab7, viewGroup, false);
        this.imageButton1 = (Button) inflate.findViewById(R.id.imageView1);
        this.imageButton2 = (Button) inflate.findViewById(R.id.imageView2);
        // The Tab7Fragment constructor overload fixes the ViewLaunchListener action at 4.
        this.imageButton1.setOnClickListener(new ViewLaunchListener(this));
        this.imageButton2.setOnClickListener(new MultiClickListener(this));
        return inflate;
    }
}
