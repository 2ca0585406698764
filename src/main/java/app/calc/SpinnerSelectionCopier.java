/*
 * Writes the selected item's text into the edit text, replacing what it held.
 */
package app.calc;

import android.widget.AdapterView;
import android.widget.EditText;

public final class SpinnerSelectionCopier {
    public static void copySelectedItem(AdapterView adapterView, EditText editText) {
        editText.setText(adapterView.getSelectedItem().toString());
    }
}
