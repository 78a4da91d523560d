package unnamed;

import android.widget.TextView;

/**
 * Writes the countdown of an interaction ad into a text view.
 */
public abstract class BaseCountdownUpdater implements ProgressCallback {
    private final TextView textView;

    public BaseCountdownUpdater(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }

    /** Shows the seconds left; a negative value means the countdown is over. */
    public abstract void setProgress(int progress);

    @Override
    public void onProgress(int progress) {
        setProgress(progress);
    }
}
