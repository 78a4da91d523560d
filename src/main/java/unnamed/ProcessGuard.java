package unnamed;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Runs a task while holding a lock that all of the app's processes share (a file lock on a file
 * in the app's files folder), so a once-only check-and-set runs in one process at a time.
 */
public class ProcessGuard {

    private static final ProcessGuard instance = new ProcessGuard();

    public static ProcessGuard getInstance() {
        return instance;
    }

    public synchronized void acquireLock(Runnable task) {
        Context context = SdkFacade.getApp();
        File lockFile = new File(context.getFilesDir(), context.getPackageName() + StringCipherUtil.encode(""));
        try (RandomAccessFile file = new RandomAccessFile(lockFile, "rw");
             FileChannel channel = file.getChannel();
             FileLock lock = channel.lock()) {
            task.run();
        } catch (Exception e) {
            LogHelper.logException(StringCipherUtil.encode(""), e);
        }
    }
}
