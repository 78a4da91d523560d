/*
 * Implements ActivityCallback with an onActivityCreated that does nothing with its activity.
 */
package unnamed;

import android.app.Activity;

/** An {@link ActivityCallback} that does nothing. */
public final class EmptyActivityCallback implements ActivityCallback {

  @Override
  public void onActivityCreated(Activity activity) {}
}
