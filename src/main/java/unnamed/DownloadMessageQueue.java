package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands the queued download messages of DownloadMessageDispatcher to its listener on a fixed number of
 * threads: the messages of one download always go to the same thread, so they arrive in the order queued.
 */
public class DownloadMessageQueue {

    private final List<ExecutorService> executors;
    private final DownloadMessageDispatcher.MessageListener listener;

    public DownloadMessageQueue(int threadCount, DownloadMessageDispatcher.MessageListener listener) {
        this.listener = listener;
        this.executors = new ArrayList<>(threadCount);
        for (int i = 0; i < threadCount; i++) {
            executors.add(Executors.newSingleThreadExecutor());
        }
    }

    public void enqueue(MessageSnapshot snapshot) {
        executors.get(Math.floorMod(snapshot.getId(), executors.size()))
                .execute(() -> listener.onMessage(snapshot));
    }
}
