/*
 * Runs download tasks one at a time on a HandlerThread. Each MSG_PROCESS message makes the handler
 * thread take a task from the pending queue and start it with the shared callback, whose
 * onFinished clears current and posts the next message. Pausing moves pending tasks into the
 * deferred list and pauses the running task; resuming moves them back. pause, enqueue, resume and
 * stopAndDrain lock the callback object, the same monitor its synchronized onFinished uses.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Runs queued tasks one at a time on a background handler thread. */
public class WorkerQueue {
  public static final int NO_ID = 0;

  private static final int MSG_PROCESS = 1;

  private final Object lock = new Object();
  public final WeakOwnerCallback callback;
  private final BlockingQueue<download> pending = new LinkedBlockingQueue<>();
  private final List<download> deferred = new ArrayList<>();
  public volatile download current;
  public volatile boolean paused = false;

  private final HandlerThread thread = new HandlerThread(MessageFormatter.format(
      StringCipherUtil.encode("")));

  private final Handler handler;

  public WorkerQueue() {
    thread.start();
    handler = new Handler(thread.getLooper(), new MessageHandler());
    callback = new WeakOwnerCallback(new WeakReference<>(this));

    // Posts the first message so that the handler thread starts waiting for a task.
    scheduleNext();
  }

  private void scheduleNext() {
    handler.sendEmptyMessage(MSG_PROCESS);
  }

  public void pause() {

    synchronized (callback) {
      if (paused) {
        CallLogger.log(this, StringCipherUtil.encode(""),
            pending.size());
        return;
      }

      paused = true;

      // move to secondary queue
      pending.drainTo(deferred);

      if (current != null) {
        current.setCallback(callback);

        current.pause();
      }
    }
  }

  public void enqueue(download download) {
    synchronized (callback) {
      // While paused, new tasks go straight to the deferred list so the handler thread cannot take
      // them.
      if (paused) {
        deferred.add(download);
        return;
      }


      try {
        // The queue is created without a capacity bound, so put does not wait for space.
        pending.put(download);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  public void resume() {

    synchronized (callback) {
      if (!paused) {
        CallLogger.log(this, StringCipherUtil.encode(""),
            pending.size());
        return;
      }

      paused = false;
      pending.addAll(deferred);
      deferred.clear();

      // With no running task, a new message is needed; otherwise the paused task is restarted
      // instead of a new one being taken.
      if (current == null) {
        scheduleNext();
      } else {
        current.withCallback(callback);

        current.start();
      }

    }
  }

  public int size() {
    return pending.size() + deferred.size();
  }

  public int getThreadId() {
    return current != null ? current.getId() : NO_ID;
  }

  public List<download> stopAndDrain() {
    synchronized (callback) {
      if (current != null) {
        pause();
      }

      // Returns only the deferred tasks; when a task is running, the pause call above first moves
      // pending ones into this list.
      List<download> all = new ArrayList<>(deferred);
      deferred.clear();

      handler.removeMessages(MSG_PROCESS);
      // The interrupt wakes a take() blocked on the handler thread, and handleMessage swallows the
      // resulting InterruptedException; quit then stops the looper.
      thread.interrupt();
      thread.quit();

      return all;
    }
  }

  public static class WeakOwnerCallback implements download.Callback {

    private final WeakReference<WorkerQueue> owner;

    public WeakOwnerCallback(WeakReference<WorkerQueue> owner) {
      this.owner = owner;
    }

    @Override public synchronized void onFinished(download child) {
      child.setCallback(this);

      WeakReference<WorkerQueue> ownerRef = owner;
      if (ownerRef == null) {
        return;
      }

      WorkerQueue owner = ownerRef.get();
      if (owner == null) {
        return;
      }

      owner.current = null;

      // When paused, no message is posted; resume then sees current as null and schedules the next
      // task itself.
      if (owner.paused) {
        return;
      }

      owner.scheduleNext();
    }
  }

  public class MessageHandler implements Handler.Callback {
    private MessageHandler() {}

    @Override public boolean handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_PROCESS:
          try {
            if (!paused) {
              // Blocks the handler thread until a task is queued.
              current = pending.take();
              current.withCallback(callback).start();
            }
          } catch (InterruptedException e) {

          }
          break;
      }
      // Returning false lets the Handler's own handleMessage run as well.
      return false;
    }
  }
}
