/*
 * Turns the codec's asynchronous callbacks, which run on the handler thread, into queues that
 * another thread polls through dequeueInputBuffer and dequeueOutputBuffer. All queues, flush
 * counters and stored errors are shared under one lock. attachToCodec must run before flush,
 * because flush posts to the handler created there. Errors raised by the codec or during a flush
 * are stored and thrown from the next dequeue call.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayDeque;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Bridges a codec's asynchronous {@link MediaCodec.Callback} into queues that can be polled,
 * tracks pending flushes, and keeps a {@link MediaCodec.CodecException} or {@link
 * IllegalStateException} to rethrow on the next dequeue call. Dispatches callbacks on a
 * dedicated {@link HandlerThread}.
 */
@RequiresApi(23)
public final class AsyncCodecCallback extends MediaCodec.Callback {
    /**
     * Held by both the callback thread and the dequeuing thread around every read or write of the
     * mutable fields below.
     */
    private final Object lock = new Object();
    private final HandlerThread callbackThread;
    // Guarded by `lock`.
    private final IndexQueue inputIndices;
    /**
     * Holds real buffer indices (0 or more) mixed with -2 format-change markers. bufferInfos has
     * one entry per real index and formats one per marker, so the three queues stay aligned by
     * order.
     */
    private final IndexQueue outputIndices;
    private final ArrayDeque<android.media.MediaCodec.BufferInfo> bufferInfos;
    private final ArrayDeque<MediaFormat> formats;
    private Handler handler;
    @Nullable private MediaFormat outputFormat;
    /**
     * A format carried across resetQueues, so that it is announced again before the first output
     * buffer that follows a flush.
     */
    @Nullable private MediaFormat pendingFormat;
    @Nullable private MediaCodec.CodecException codecException;
    /**
     * Counts flush calls whose posted callback has not yet run; while this is above zero, both
     * dequeue methods report try-again.
     */
    private long pendingFlushes;
    private @Nullable IllegalStateException flushError;
    private boolean shutdown;

    /** Creates a new AsyncCodecCallback, dispatching to the provided callback thread. */
    public AsyncCodecCallback(HandlerThread callbackThread) {
        this.callbackThread = callbackThread;
        this.inputIndices = new IndexQueue();
        this.outputIndices = new IndexQueue();
        this.bufferInfos = new ArrayDeque<>();
        this.formats = new ArrayDeque<>();
    }

    /** Returns the current output {@link MediaFormat}. */
    public MediaFormat getOutputFormat() {
        synchronized (lock) {
            // Stays null, and so throws here, until a format-change marker has been dequeued.
            if (outputFormat == null) {
                throw new IllegalStateException();
            }
            return outputFormat;
        }
    }

    /** Shuts down the callback thread. */
    public void shutdown() {
        synchronized (lock) {
            // Setting this makes isFlushing true for good, so every dequeue then returns try-again
            // and any queued flush callback becomes a no-op.
            shutdown = true;
            callbackThread.quit();
            resetQueues();
        }
    }

    @Override
    public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
        synchronized (lock) {
            codecException = e;
        }
    }

    @Override
    public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
        synchronized (lock) {
            inputIndices.add(index);
        }
    }

    @Override
    public void onOutputBufferAvailable(
            @NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
        synchronized (lock) {
            // Example: a flush clears queues holding [-2, 0] and keeps format F; a later
            // onOutputBufferAvailable(3) queues [-2, 3], so the consumer sees F before the buffer.
            if (pendingFormat != null) {
                queueFormat(pendingFormat);
                pendingFormat = null;
            }
            outputIndices.add(index);
            bufferInfos.add(info);
        }
    }

    @Override
    public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
        synchronized (lock) {
            queueFormat(format);
            // A freshly reported format replaces any carried-over one, so it is not queued twice.
            pendingFormat = null;
        }
    }

    @GuardedBy("lock")
    private void queueFormat(MediaFormat format) {
        outputIndices.add(-2); // MediaCodec.INFO_OUTPUT_FORMAT_CHANGED
        formats.add(format);
    }

    /** Returns the next output buffer index. */
    public int dequeueOutputBuffer(android.media.MediaCodec.BufferInfo bufferInfo) {
        synchronized (lock) {
            // Checked before errors, so nothing is thrown while a flush is outstanding; the flush
            // then clears any stored codec error.
            if (isFlushing()) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            throwPendingErrors();
            if (outputIndices.isEmpty()) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }

            int bufferIndex = outputIndices.remove();
            if (bufferIndex >= 0) {
                Assertions.checkStateNotNull(outputFormat);
                android.media.MediaCodec.BufferInfo buffer = bufferInfos.remove();
                // Copies the fields into the caller's object instead of handing out the stored
                // instance.
                bufferInfo.set(
                        buffer.offset, buffer.size, buffer.presentationTimeUs, buffer.flags);
            } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                outputFormat = formats.remove();
            }
            return bufferIndex;
        }
    }

    /** Starts the callback thread and attaches the callback to the codec. */
    public void attachToCodec(MediaCodec codec) {
        // Only one attach is allowed; a second would start the thread twice.
        Assertions.checkState(handler == null);
        callbackThread.start();
        // Bound to the callback thread's looper, so codec callbacks and flush runnables run on
        // that thread in the order they were posted.
        Handler handler = new Handler(callbackThread.getLooper());
        codec.setCallback(this, handler);
        this.handler = handler;
    }

    /**
     * Returns the next input buffer index, or {@link MediaCodec#INFO_TRY_AGAIN_LATER} if none is
     * available.
     */
    public int dequeueInputBuffer() {
        synchronized (lock) {
            if (isFlushing()) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            throwPendingErrors();
            if (inputIndices.isEmpty()) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            int bufferIndex = inputIndices.remove();
            return bufferIndex;
        }
    }

    /**
     * Starts a flush; {@code flushCompleted} runs on the callback thread once all pending flushes
     * have finished.
     */
    public void flush(Runnable flushCompleted) {
        synchronized (lock) {
            // Incremented before posting, so dequeues stop at once. The runnable queues behind
            // codec callbacks already posted, so those are handled before the queues are reset.
            pendingFlushes++;
            Util.castNonNull(handler)
                    .post(() -> runFlushCallback(flushCompleted));
        }
    }

    private void runFlushCallback(Runnable flushCompleted) {
        synchronized (lock) {
            finishFlush(flushCompleted);
        }
    }

    @GuardedBy("lock")
    private void finishFlush(Runnable flushCompleted) {
      // After shutdown, pending flush callbacks change nothing and flushCompleted never runs.
      if (shutdown) {
        return;
      }
      pendingFlushes--;
      // With two overlapping flushes the first callback takes the count from 2 to 1 and returns;
      // only the second resets the queues and runs its own runnable.
      if (pendingFlushes > 0) {
        return;
      } else if (pendingFlushes < 0) {
          setFlushError(new IllegalStateException());
        return;
      }

      resetQueues();
        try {
            // Runs under the lock on the callback thread; any exception is kept and thrown from
            // the next dequeue instead of reaching the looper.
            flushCompleted.run();
        } catch (IllegalStateException e) {
            setFlushError(e);
        } catch (Exception e) {
            setFlushError(new IllegalStateException(e));
        }
    }

    @GuardedBy("lock")
    private boolean isFlushing() {
        return pendingFlushes > 0 || shutdown;
    }

    @GuardedBy("lock")
    private void resetQueues() {
        // Only formats not yet dequeued remain here; if none remain, pendingFormat keeps its
        // previous value.
        if (!formats.isEmpty()) {
            pendingFormat = formats.getLast();
        }
        inputIndices.clear();
        outputIndices.clear();
        bufferInfos.clear();
        formats.clear();
        // Drops any codec error that arrived before the flush completed.
        codecException = null;
    }

    @GuardedBy("lock")
    private void throwPendingErrors() {
        // A flush error is thrown first; a codec error stored at the same time waits for the next
        // call.
        throwIllegalStateError();
        throwCodecException();
    }

    @GuardedBy("lock")
    private void throwCodecException() {
        if (codecException != null) {
            MediaCodec.CodecException exception = codecException;
            // Cleared before throwing, so each error is reported exactly once.
            codecException = null;
            throw exception;
        }
    }

    private void setFlushError(IllegalStateException exception) {
        // Also called from finishFlush while the lock is already held; Java monitors are
        // reentrant, so this does not block.
        synchronized (lock) {
            this.flushError = exception;
        }
    }

    @GuardedBy("lock")
    private void throwIllegalStateError() {
        if (flushError != null) {
            IllegalStateException exception = flushError;
            flushError = null;
            throw exception;
        }
    }
}
