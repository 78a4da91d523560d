/*
 * Listener of the transfers of a DataSource2: told when a source is about to open, has opened,
 * moved bytes and has closed. BaseDataSource calls it for every source it opens.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface TransferListener {

  void onTransferInitializing(DataSource2 source, DataSpec dataSpec, boolean isNetwork);

  void onTransferStart(DataSource2 source, DataSpec dataSpec, boolean isNetwork);

  void onBytesTransferred(
      DataSource2 source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

  void onTransferEnd(DataSource2 source, DataSpec dataSpec, boolean isNetwork);
}
