package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A target that receives a loaded resource.
 *
 * @param <R> The type of resource that this target will receive.
 */
public interface ResourceTarget<R> extends Lifecycle2 {
  /** A size indicating that the original dimension of the resource should be used. */
  int SIZE_ORIGINAL = Integer.MIN_VALUE;

  /**
   * A method called when the resource load has started.
   *
   * @param placeholder The placeholder drawable to optionally show, or {@code null}.
   */
  void onLoadStarted(@Nullable Drawable placeholder);

  /**
   * A method called when the resource load has failed.
   *
   * @param errorDrawable The error drawable to optionally show or {@code null}.
   */
  void onLoadFailed(@Nullable Drawable errorDrawable);

  /**
   * A callback that must be called when the resource has been loaded.
   *
   * @param resource the appropriate type of object (specified via R) containing the loaded
   *                        resource.
   * @param transition An animation generator appropriate for displaying this resource, or null.
   */
  void onResourceReady(
      @NonNull R resource, @Nullable Transition<? super R> transition);

  /**
   * Sets the request associated with this target so implementors can return it later via {@link
   * #getRequest()}.
   *
   * @param request The request owned by this target. Can be null.
   */
  void setRequest(@Nullable Request4 request);

  /** Returns the most recent request set by {@link #setRequest(Request4)} or null. */
  @Nullable
  Request4 getRequest();

  /**
   * Gets the needed size of the target.
   *
   * @param cb The listener to notify with the size.
   */
  void getSize(@NonNull RangeListener cb);

  /**
   * Removes a previously added listener.
   *
   * @see #getSize(RangeListener)
   */
  void removeCallback(@NonNull RangeListener cb);

  /**
   * Called when the target's loaded resource is cleared.
   *
   * @param placeholder The placeholder drawable to optionally show, or {@code null}.
   */
  void onLoadCleared(@Nullable Drawable placeholder);
}
