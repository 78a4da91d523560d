/*
 * Keeps a list of distinct TransferListeners and forwards each transfer event to all of them,
 * along with this source and its isNetwork flag. A subclass is expected to call
 * notifyTransferInitializing, then notifyTransferStart, then notifyBytesTransferred any number of
 * times, then notifyTransferEnd. The DataSpec given at start is held for the byte and end calls
 * and cleared at end.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.ArrayList;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * A base class for {@link DataSource2} implementations.
 */
public abstract class BaseDataSource implements DataSource2 {

  private final boolean isNetwork;
  private final ArrayList<TransferListener> listeners;

  /**
   * Grows together with listeners, so the loops below bound their index by it instead of calling
   * size().
   */
  private int listenerCount;
  @Nullable private DataSpec dataSpec;

  /**
   * @param isNetwork Whether the data source loads data through a network.
   */
  public BaseDataSource(boolean isNetwork) {
    this.isNetwork = isNetwork;
    listeners = new ArrayList<>(/* initialCapacity= */ 1);
  }

  @Override
  public final void addTransferListener(TransferListener transferListener) {
    Assertions.checkNotNull(transferListener);
    // contains compares with equals, so adding the same listener twice leaves one entry and
    // listenerCount at 1.
    if (!listeners.contains(transferListener)) {
      listeners.add(transferListener);
      listenerCount++;
    }
  }

  /**
   * Notifies the {@link TransferListener TransferListeners} that the source is about to be opened.
   *
   * @param dataSpec Describes the data to be transferred.
   */
  public final void notifyTransferInitializing(DataSpec dataSpec) {
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onTransferInitializing(/* source= */ this, dataSpec, isNetwork);
    }
  }

  /** Notifies the {@link TransferListener}s that the source is opened. */
  public final void notifyTransferStart(DataSpec dataSpec) {
    this.dataSpec = dataSpec;
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onTransferStart(/* source= */ this, dataSpec, isNetwork);
    }
  }

  /** Notifies the {@link TransferListener}s that bytes have been transferred. */
  public final void notifyBytesTransferred(int bytesTransferred) {
    // Relies on notifyTransferStart having stored a DataSpec, since this method takes no spec of
    // its own.
    DataSpec dataSpec = Util.castNonNull(this.dataSpec);
    for (int i = 0; i < listenerCount; i++) {
      listeners
          .get(i)
          .onBytesTransferred(
              /* source= */ this,
              dataSpec,
              isNetwork,
              bytesTransferred);
    }
  }

  /**
   * Notifies the {@link TransferListener}s that the current data transfer has ended.
   */
  public final void notifyTransferEnd() {
    DataSpec dataSpec = Util.castNonNull(this.dataSpec);
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onTransferEnd(/* source= */ this, dataSpec, isNetwork);
    }
    // Once this is cleared, a new notifyTransferStart must come before any further byte or end
    // notification.
    this.dataSpec = null;
  }

}
