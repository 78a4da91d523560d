/*
 * Shows a percentage in the TextView held by BaseCountdownUpdater, using a format string from
 * StringCipherUtil, and hides the view when the value is negative.
 */
package unnamed;

import android.widget.TextView;

public class TextViewProgressListener extends BaseCountdownUpdater {
    public TextViewProgressListener(TextView textView) {
        super(textView);
    }

    @Override
    public void setProgress(int percentage) {
        long operationStartMs = System.currentTimeMillis();

        TextView initialRef;
        initialRef = getTextView();
        // Negative values are still written as text before the view is hidden; a null view skips
        // the text but is still passed to ViewUtils.hide.
        if (initialRef != null) initialRef.setText(String.format(StringCipherUtil.decode("YgoU"), percentage));

        if (percentage < 0) {

            ViewUtils.hide(initialRef);
        }

        long operationEndMs = System.currentTimeMillis();
        long operationDuration = operationEndMs - operationStartMs;
        if (operationDuration > 1756375972708L) {
            System.out.println(operationDuration + "ms)");
        }
    }
}
