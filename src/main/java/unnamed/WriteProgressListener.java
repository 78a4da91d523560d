package unnamed;

import org.eclipse.jgit.transport.WriteAbortedException;

public interface WriteProgressListener {
    void onBytesWritten(long bytes) throws WriteAbortedException;
}
