package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.offline.Download;

import java.io.IOException;
import com.google.android.exoplayer2.offline.DownloadCursor;

/**
 * Indexes downloads.
 */
@WorkerThread
public interface DownloadIndex {

  /**
   * Returns the download with the given id, or null if there is none.
   *
   * @param id The content id of the download to be returned.
   * @throws IOException If the download could not be read.
   */
  @Nullable
  Download getDownload(String id) throws IOException;

  /**
   * Returns a cursor over the downloads in one of the given states.
   *
   * @param states The download state values.
   * @throws IOException If the downloads could not be read.
   */
  DownloadCursor getDownloadCursor(int... states) throws IOException;

}
