/*
 * Lets a caller switch a broadcast receiver for the audio-becoming-noisy intent on and off, and
 * passes each such broadcast to a listener on the thread of a given Handler. setEnabled registers
 * or unregisters the inner receiver and updates the registered flag. The receiver also reads that
 * flag before it calls the listener.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Registers for receiving notifications when audio is becoming noisy.
 */
public final class NoisyAudioRegistrar {

  /**
   * A listener for audio becoming noisy notifications.
   */
  public interface NoisyListener {

    /**
     * Called when audio is becoming noisy.
     */
    void onAudioBecomingNoisy();

  }

  /**
   * Shared with NoisyReceiver.run, and it keeps setEnabled from registering or unregistering the
   * receiver twice.
   */
  private boolean registered;
  private final Context appContext;
  private final NoisyReceiver receiver;

  /**
   * Creates an instance.
   *
   * @param context A context that can be used to register for receiving notifications.
   * @param eventHandler An event handler that specifies the thread that will receive notifications.
   * @param listener A listener for noisy notifications.
   */
  public NoisyAudioRegistrar(Context context, Handler eventHandler, NoisyListener listener) {
    this.appContext = context.getApplicationContext();
    receiver = new NoisyReceiver(eventHandler, listener);
  }

  public void setEnabled(boolean enabled) {
    if (enabled && !registered) {
      appContext.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
      registered = true;
    } else if (!enabled && registered) {
      appContext.unregisterReceiver(receiver);
      registered = false;
    }
  }

  public final class NoisyReceiver extends BroadcastReceiver implements Runnable {

    private final Handler handler;
    private final NoisyListener listener;

    public NoisyReceiver(Handler handler, NoisyListener listener) {
      this.handler = handler;
      this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
        // Posting, instead of calling the listener directly, moves delivery onto the handler's
        // thread.
        handler.post(this);
      }
    }

    @Override
    public void run() {
      // A post queued before setEnabled(false) can still run afterwards, so this check drops
      // notifications that arrive after the receiver was disabled.
      if (registered) {
        listener.onAudioBecomingNoisy();
      }
    }

  }

}
