/*
 * Fragment for one tab that inflates the tab6 layout and gives each of its five buttons a click
 * handler. Buttons 1, 3 and 5 get TabImageClickListener with codes 0, 1 and 2. Buttons 2 and 4 get
 * ImageOpenListener with codes 0 and 1. Together they give each button its own drawable to show in
 * MasterView.
 */
package app.calc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calmetix.glcelectronics.R;

public class Tab6Fragment extends androidx.fragment.app.Fragment {
    /**
     * Zero is the first action code for both listener types, so it picks the first image branch in
     * each.
     */
    public static final int DEFAULT_INDEX = 0;
    public Button imageButton1;
    public Button imageButton2;
    public Button imageButton3;
    public Button imageButton4;
    public Button imageButton5;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.tab6, viewGroup, false);
        this.imageButton1 = (Button) inflate.findViewById(R.id.imageView1);
        this.imageButton2 = (Button) inflate.findViewById(R.id.imageView2);
        this.imageButton3 = (Button) inflate.findViewById(R.id.imageView3);
        this.imageButton4 = (Button) inflate.findViewById(R.id.imageView4);
        this.imageButton5 = (Button) inflate.findViewById(R.id.imageView5);
        this.imageButton1.setOnClickListener(new TabImageClickListener(this, DEFAULT_INDEX));
        this.imageButton2.setOnClickListener(new ImageOpenListener(this, DEFAULT_INDEX));
        this.imageButton3.setOnClickListener(new TabImageClickListener(this, 1));
        this.imageButton4.setOnClickListener(new ImageOpenListener(this, 1));
        this.imageButton5.setOnClickListener(new TabImageClickListener(this, 2));
        return inflate;
    }
}
