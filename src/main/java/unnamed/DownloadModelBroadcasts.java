/*
 * Sends a FileDownloadModel as a parcelable extra of an app-wide broadcast and reads it back from
 * a received Intent. Both sides share one action string and one extra key, so a sender and its
 * receiver always match.
 */
package unnamed;

import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public class DownloadModelBroadcasts {
  public static final String ACTION_MODEL_BROADCAST =
      StringCipherUtil.encode("");

  public static final String EXTRA_MODEL =
      StringCipherUtil.encode("");

  public static FileDownloadModel getModelFromIntent(Intent intent) {
    // Any intent with a different action is rejected, and both actions are named in the exception
    // message.
    if (!ACTION_MODEL_BROADCAST.equals(intent.getAction())) {
      throw new IllegalArgumentException(
          MessageFormatter.format(
              StringCipherUtil.encode(""), intent.getAction(), ACTION_MODEL_BROADCAST));
    }
    return (FileDownloadModel) intent.getParcelableExtra(EXTRA_MODEL);

  }

  public static void broadcastModel(FileDownloadModel model) {
    if (model == null) {
      throw new IllegalArgumentException();
    }

    // Only models in status -3 may be broadcast
    if (model.getStatus() != -3) {
      throw new IllegalStateException();
    }

    // The action set here is the one that getModelFromIntent checks for.
    final Intent intent = new Intent(ACTION_MODEL_BROADCAST);
    intent.putExtra(EXTRA_MODEL, model);
    SdkFacade.getContext().sendBroadcast(intent);
  }
}
