/*
 * Forwards camera session events to one CameraController3 at a time from a list, and moves to the
 * next one only when the current one finishes with reason Integer.MAX_VALUE. index marks the
 * active element and is -1 before the first. dispatchNext attaches a one-time listener to the next
 * element, and after the last element finishes the chain itself finishes with that same reason.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Callback to chain callbacks together and wait for each to finish before progressing.
 */
@RequiresApi(21)
public class CallbackChain extends CameraController3 {
  private int index = -1;
  private final List<CameraController3> callbacks;

  public CallbackChain(@NonNull List<CameraController3> callbacks) {
    this.callbacks = callbacks;
    // Dispatching here makes the first element active before any event arrives; with an empty
    // list, -1 equals size - 1, so the chain finishes at once.
    dispatchNext();
  }
  private void dispatchNext() {
    // With two callbacks: the first call moves index from -1 to 0, the second moves it to 1 and
    // calls onConfigured, and the third sees index 1 equal to size - 1 and finishes.
    boolean isFirst = (index == -1);
    boolean isLast = (index == callbacks.size() - 1);

    if (!isLast) {
      index++;

      callbacks.get(index).addListener(new ListenerCallback() {
        @Override
        public void onFinished(@NonNull ListenableStep step, int reason) {
          if (reason == Integer.MAX_VALUE) {
            // The listener detaches itself before advancing so it cannot fire again; any other
            // reason leaves the chain on the current element.
            step.removeListener(this);
            CallbackChain.dispatchFrom(CallbackChain.this);
          }
        }
      });
      if (!isFirst) {
        // Later elements start after the session is already configured, so they get onConfigured
        // here with the current session; the first one gets it through the override below.
        callbacks.get(index).onConfigured(currentSession());
      }
      return;
    }
    finishWith(Integer.MAX_VALUE);
  }

  public static void dispatchFrom(CallbackChain chain) {
    chain.dispatchNext();
  }

  @Override
  public void onConfigured(@NonNull CameraSession session) {
    super.onConfigured(session);
    // index stays -1 only when the list was empty, and then no event is forwarded.
    if (index>=0)
      callbacks.get(index).onConfigured(session);
  }
  @Override
  public void onClosed(@NonNull CameraSession session) {
    super.onClosed(session);
    if (index>=0)
      callbacks.get(index).onClosed(session);
  }
  @Override
  public void onCaptureCompleted(@NonNull CameraSession session,
      @NonNull CaptureRequest request, @NonNull CaptureResult result) {
    super.onCaptureCompleted(session, request, result);
    if (index>=0)
      callbacks.get(index).onCaptureCompleted(session, request, result);
  }
  @Override
  public void onCaptureStarted(@NonNull CameraSession session, @NonNull CaptureRequest request) {
    super.onCaptureStarted(session, request);
    if (index>=0)
      callbacks.get(index).onCaptureStarted(session, request);
  }
  @Override
  public void onTotalCaptureCompleted(@NonNull CameraSession session,
    @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
    super.onTotalCaptureCompleted(session, request, result);
    if (index>=0)
      callbacks.get(index).onTotalCaptureCompleted(session, request, result);
  }
}
