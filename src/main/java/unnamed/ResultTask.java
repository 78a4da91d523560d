/*
 * Producer side of a task. getTask hands out the wrapped state object as the consumer-facing
 * Session, and setResult, setException and their try variants complete that same object by
 * delegation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

public class ResultTask<TResult> {
  private final ResultCallback6<TResult> taskState = new ResultCallback6<>();

  public ResultTask() {
  }

  public ResultTask(@RecentlyNonNull CallbackRegistrar registrar) {
    // The registrar receives a callback built from this instance.
    registrar.register(new ResultCallback8(this));
  }

  @NonNull
  public Session<TResult> getTask() {
    return taskState;
  }

  public void setResult(@Nullable TResult result) {
    taskState.setResult(result);
  }

  public boolean trySetResult(@Nullable TResult result) {
    return taskState.trySetResult(result);
  }

  public void setException(@RecentlyNonNull Exception exception) {
    taskState.setException(exception);
  }

  public boolean trySetException(@RecentlyNonNull Exception exception) {
    return taskState.trySetException(exception);
  }

  public static ResultCallback6 stateOf(ResultTask task) {
    // Static access to the shared state for code outside this class.
    return task.taskState;
  }
}
