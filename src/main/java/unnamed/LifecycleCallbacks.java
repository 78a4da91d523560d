/*
 * Declares hooks for saving and creating state from a non-null Bundle and for registering a
 * SelectionListener that hears about selection changes and item clicks, plus three int mode
 * constants 0, 1 and 2.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

public interface LifecycleCallbacks {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO = 0;

    public interface SelectionListener {
        public void onSelectionChanged(int previousPosition, int newPosition);
        public void onItemClick(View itemView, int position);
    }

    public void onSaveInstanceState(@NonNull Bundle args);
    public void onCreate(@NonNull Bundle args);

    public void setSelectionListener(SelectionListener listener);
}
