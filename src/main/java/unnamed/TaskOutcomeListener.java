package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Hears of a finished task until {@link #onComplete()} stops it.
 */
public interface TaskOutcomeListener<TResult> {
    void onComplete();

    void addCompleteListener(@NonNull Task<TResult> task);
}
