/*
 * Handles two buttons on the resistor value finder screen. Action 0 opens the in-app MasterView
 * activity on a source address taken from a string resource, and any other action opens a help
 * address from resources in whatever external app handles ACTION_VIEW for it.
 */
package app.calc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calmetix.glcelectronics.MasterView;
import com.calmetix.glcelectronics.R;
import com.calmetix.glcelectronics.ResistorValueFinder;

import java.util.Objects;

public final class ResistorValueFinderClickListener implements View.OnClickListener {
    public final int action;
    public final ResistorValueFinder finder;

    public ResistorValueFinderClickListener(ResistorValueFinder finder, int action) {
        this.action = action;
        this.finder = finder;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ResistorValueFinder finder = this.finder;
                String src = finder.getString(R.string.image_color_link);
                Intent i = new Intent(finder.getApplicationContext(), MasterView.class);
                // MasterView receives the resource value under the key "SOURCE", so the key must
                // match what that activity reads.
                i.putExtra("SOURCE", src);
                finder.startActivity(i);
                break;

            default:
                ResistorValueFinder g = this.finder;
                Objects.requireNonNull(g);

                // Uri.parse does not validate the text, so a malformed resource value only
                // surfaces when an activity tries to open it.
                Uri newUri = Uri.parse(g.getString(R.string.help_link));
                Intent intent = new Intent(Intent.ACTION_VIEW, newUri);
                g.startActivity(intent);

                break;
        }
    }
}
