/*
 * Runs every write, flush and close of a wrapped OutputStream on one dedicated worker thread while
 * the caller blocks until that task ends. Each call goes through submit, which first waits for any
 * task left in pendingWrite by an earlier failed or interrupted wait, then queues the new task and
 * waits for it. Worker failures surface as IOException, and an interrupted wait surfaces as
 * InterruptedIOException. close cancels a still-running task when needed, then shuts the executor
 * down so later writes and flushes fail.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncOutputStream extends OutputStream{


    private final OutputStream delegate;
    private final ExecutorService executor;
    /**
     * Task the caller last waited on; it stays set when that wait ended in an exception, so the
     * next submit or close sees it.
     */
    private Future<Void> pendingWrite;

    public AsyncOutputStream(OutputStream delegate){
        this.delegate = delegate;
        // One thread and a queue of one: at most one task runs and one waits, and a further
        // submission while both slots are busy is rejected, which submit and forceClose turn into
        // IOException.
        this.executor = new ThreadPoolExecutor(
                1,
                1,
                0l,
                TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<Runnable>(1),
                new NamedThreadFactory()
        );
    }

    public static class NamedThreadFactory implements ThreadFactory {

        /**
         * Shared by every factory instance, so worker threads across all streams get increasing
         * names such as AsyncOutputStream-1, AsyncOutputStream-2.
         */
        private static final AtomicInteger threadCount = new AtomicInteger();

        private NamedThreadFactory() {}

        @Override
        public Thread newThread(Runnable target) {
            String name = new StringBuilder(AsyncOutputStream.class.getSimpleName())
                    .append('-').append( threadCount.incrementAndGet()).toString();
            return new Thread( target, name);
        }
    }


    private Void writeDelegate(byte[] buffer, int offset, int count) throws Exception{
        delegate.write(buffer, offset, count);
        return null;
    }
    private Void flushDelegate() throws Exception {
        delegate.flush();
        return null;
    }

    private Void closeDelegate() throws Exception {
        delegate.close();
        return null;
    }

    private void checkNotShutdown() throws IOException {
        if (executor.isShutdown()) {
            throw new IOException(Messages.getInstance().streamClosedMessage);
        }
    }

    private void submit(Callable<Void> task) throws IOException {
        // Waiting here first means an earlier task that failed or was interrupted reports its
        // error now, before new work is queued behind it.
        if (pendingWrite != null) {
            awaitFuture(pendingWrite);
        }
        Future<Void> future;
        try {
            future = pendingWrite = executor.submit(task);
        } catch (RejectedExecutionException rex) {
            throw new IOException(rex);
        }
        awaitFuture(future);
        // Reached only when the task succeeded; an exception from awaitFuture leaves pendingWrite
        // pointing at the task.
        pendingWrite = null;
    }

    private static void awaitFuture(Future<Void> future) throws IOException {
        try {
            future.get();
        } catch (InterruptedException e) {
            throw toInterruptedIO(e);
        } catch (ExecutionException e) {
            throw new IOException(e.getCause());
        }
    }

    private static InterruptedIOException toInterruptedIO(InterruptedException e){
        InterruptedIOException ioEx = new InterruptedIOException();
        ioEx.initCause(e);
        return ioEx;
    }

    /**
     * Polls the non-null pendingWrite without blocking: a finished task, whether it succeeded or
     * threw, clears the field and counts as done, while a timeout or interrupt leaves it set and
     * returns false.
     */
    private boolean isPendingDone(){
        boolean done;
        try {
            pendingWrite.get(0, TimeUnit.MILLISECONDS);
            pendingWrite = null;
            done = true;
        } catch (TimeoutException|InterruptedException e) {
            done = false;
        } catch (ExecutionException e) {
            done = true;
            pendingWrite = null;
        }
        return done;
    }

    private void submitClose() throws IOException{
        submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                return callCloseStream();
            }
        });
    }


    private Void closeStream() throws Exception {
        delegate.close();
        return null;
    }

    /**
     * The running task is interrupted through cancel(true), a close of the delegate is queued on
     * the worker, and the caller waits at most 200 ms, cancelling that close and throwing if it
     * has not finished.
     */
    private void forceClose() throws IOException{
        pendingWrite.cancel(true);
        Future<Void> closeFuture;
        try {
            closeFuture = executor.submit(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    return callCloseDelegate();
                }
            });
        } catch (RejectedExecutionException rex) {
            throw new IOException(rex);
        }
        try {
            final long timeout = 200;
            closeFuture.get( timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException|TimeoutException e){
            closeFuture.cancel(true);
            throw new IOException(e);
        } catch (ExecutionException e) {
            throw new IOException(e.getCause());
        }
    }

    @Override
    public void close() throws IOException {
        // A second close returns here, because the first one always shuts the executor down in the
        // finally block.
        if(executor.isShutdown())return;
        try{
            // A finished earlier task, even a failed one, is cleared by isPendingDone and its
            // error dropped, so the normal close path runs.
            if(pendingWrite != null && !isPendingDone()){
                forceClose();
            }else {
                submitClose();
            }
        }finally {
            executor.shutdown();
        }

    }

    @Override
    public void flush() throws IOException {
        checkNotShutdown();
        submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                return callFlushDelegate();
            }
        });
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{ (byte)b }, 0, 1);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        checkNotShutdown();
        // The array goes to the worker by reference; the call returns only after the worker is
        // done with it, unless the wait is interrupted.
        final byte[] bufferToWrite = buffer;
        final int offsetToWrite = offset;
        final int countToWrite = count;
        submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                return callWriteDelegate(bufferToWrite, offsetToWrite, countToWrite);
            }
        });
    }

    public Void callWriteDelegate(byte[] buffer, int offset, int count){
        try {
            writeDelegate(buffer, offset, count);
            return null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public Void callFlushDelegate(){
        try {
            flushDelegate();
            return null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public Void callCloseDelegate(){
        try {
            closeDelegate();
            return null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public Void callCloseStream(){
        try {
            closeStream();
            return null;
        } catch (Throwable throwable){
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, since the cast to T is erased;
     * the RuntimeException return type only lets callers write throw rethrow(...). The exception
     * then reaches awaitFuture inside ExecutionException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
