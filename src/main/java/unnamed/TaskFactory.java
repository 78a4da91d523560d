/*
 * Generic factory contract producing a Task from a context, an int and an intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;

public interface TaskFactory<T> {
    Task createTask(Context context, int i,Intent intent);
}
