/*
 * Click listener that hands every click, together with the clicked view, to cbSelType on its
 * ConnectedValue target.
 */
package app.calc;

import android.view.View;

import com.calmetix.glcelectronics.ConnectedValue;

public final class ConnectedValueClickListener implements View.OnClickListener {
    public final int kind;
    public final ConnectedValue target;

    public ConnectedValueClickListener(ConnectedValue connectedValue, int i) {
        this.kind = i;
        this.target = connectedValue;
    }

    @Override
    public final void onClick(View view) {
        // Only a default branch exists, so every kind value reaches cbSelType the same way.
        switch (this.kind) {
            default:
                this.target.cbSelType(view);
                return;
        }
    }
}
