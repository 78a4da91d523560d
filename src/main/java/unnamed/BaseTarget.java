/*
 * Serves as a base for targets that only need request storage: the request given to setRequest is
 * kept, and every load and lifecycle callback is a no-op, so subclasses override only what they
 * use.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A target that keeps its request and ignores load and lifecycle callbacks.
 *
 * @param <Z> The type of resource that this Target will receive.
 */
@Deprecated
public abstract class BaseTarget<Z> implements ResourceTarget<Z> {
  /**
   * The request stays null until setRequest is called, and getRequest returns whatever was last
   * stored, null included.
   */
  private Request4 request;

  @Override
  public void setRequest(@Nullable Request4 request) {
    this.request = request;
  }

  @Nullable
  @Override
  public Request4 getRequest() {
    return request;
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
