/*
 * Returns the current text of a TextInputLayout's inner edit text. requireNonNull throws
 * NullPointerException when the layout has none.
 */
package app.calc;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class TextInputs {
    public static String getTextFrom(TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.getEditText();
        Objects.requireNonNull(editText);
        return editText.getText().toString();
    }
}
