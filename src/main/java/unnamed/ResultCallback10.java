/*
 * Callback that receives a PushResult, marked to be called on a worker thread.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public interface ResultCallback10 {
  @WorkerThread
  void onResult(@NonNull PushResult pushResult);
}
