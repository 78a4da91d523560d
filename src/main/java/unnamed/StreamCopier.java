/*
 * Copies bytes from an input stream to an output stream on its own thread until end of input, a
 * stop request or an I/O error, then closes both streams. Writes and flushes run under lock with
 * the interrupt flag cleared and restored afterwards. An interrupt therefore reaches a blocked
 * read, not an output call. awaitTermination is meant to be called from another thread after
 * start.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

public class StreamCopier extends Thread {
  private final InputStream input;
  private final OutputStream output;
  private final Object lock;
  private volatile boolean stopRequested;
  
  private static final int bufferSize = 1024;

  public StreamCopier(InputStream input, OutputStream output) {
    // The name comes from the thread that creates the copier, not from the thread that runs it.
    setName(Thread.currentThread().getName() + "-StreamCopy");
    this.input = input;
    this.output = output;
    lock = new Object();
  }

  /**
   * Waits in 250 ms steps. Each time the copier is still alive, it sets stopRequested and
   * interrupts it, so an interruptible read ends and the loop exits at its next check. A read that
   * ignores interrupts keeps this method waiting.
   */
  public void awaitTermination() throws InterruptedException {
    while (true) {
      join(250);
      if (!isAlive())
        return;
      stopRequested = true;
      interrupt();
    }
  }

  public void run() {
    try {
      byte[] buffer = new byte[bufferSize];
      boolean eofDetected = false;
      try {
        for (boolean interrupted = false; !eofDetected;) {
          // After an interrupted read, output is flushed before the stop check, so bytes already
          // written are pushed out even when stopping.
          if (interrupted)
            synchronized (lock) {
              // Clear the interrupt flag while flushing and restore it afterwards
              boolean interruptedState = Thread.interrupted();
              output.flush();
              if (interruptedState)
                interrupt();
              interrupted = false;
            }
          // stopRequested is volatile, so the write from awaitTermination becomes visible here.
          if (stopRequested)
            break;
          int read;
          try {
            read = input.read(buffer);
          } catch (InterruptedIOException e) {
            interrupted = true;
            continue;
          }
          // A zero-byte read writes nothing and loops again; only -1 marks end of input.
          if (read >= 0)
            synchronized (lock) {
              boolean interruptedState = Thread.interrupted();
              output.write(buffer, 0, read);
              if (interruptedState)
                interrupt();
            }
          else
            eofDetected = true;
        }
      } catch (IOException ex) {
      } finally {
        // An IOException during copying ends the loop silently. Input is closed here, and output
        // is closed in the outer finally even if closing input throws.
        try {
          input.close();
        } catch (IOException ex) {
        }
      }
    } finally {
      try {
        output.close();
      } catch (IOException ex) {
      }
    }
  }

}
