/*
 * Appends the view's text with its surrounding whitespace trimmed, then returns the builder's
 * whole contents.
 */
package app.calc;

import android.widget.TextView;

public final class TrimmedTextAppender {
    public static String appendTrimmedText(TextView textView, StringBuilder sb) {
        sb.append(textView.getText().toString().trim());
        return sb.toString();
    }
}
