/*
 * Keeps process-wide send and request counters plus a pending flag in atomics and persists them to
 * an MMKV store. The private constructor reloads them once, when the holder class creates the
 * singleton. persistSendCount and requestOnce increment a counter and store it, and getCount
 * prefers the send count. syncToServer reports through EventTracker4 unless a report is pending.
 * Success persists pending as true, so later calls, including after a restart, do nothing; an
 * error clears the flag in memory only.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncCounter {

  private final AtomicLong sendCount = new AtomicLong(0);
  private final AtomicLong requestCount = new AtomicLong(0);
  /**
   * requested is not persisted, so requestOnce counts again in each new process run.
   */
  private final AtomicBoolean requested = new AtomicBoolean(false);
  private final AtomicBoolean pending = new AtomicBoolean(false);

  /**
   * Keys under which the send count, request count and pending flag are written.
   */
  private static final String sendKey = StringCipherUtil.encode("");
  private static final String requestKey = StringCipherUtil.encode("");
  private static final String pendingKey = StringCipherUtil.encode("");

  public static SyncCounter getInstance() {
    long start = System.currentTimeMillis();
    SyncCounter instance = InstanceHolder.get();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375972599L) {
      System.out.println(elapsed + "");
    }
    return instance;
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, when this class is first used, so the MMKV reads
   * in the constructor run on the first getInstance call.
   */
  public static class InstanceHolder {
    private static final SyncCounter INSTANCE = new SyncCounter();

    private InstanceHolder() {
    }

    public static SyncCounter get() {
      long start = System.currentTimeMillis();
      SyncCounter instance = INSTANCE;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1756375972599L) {
        System.out.println(elapsed + "");
      }
      return instance;
    }
  }

  private void onSyncError(VolleyError error) {
    long start = System.currentTimeMillis();
    // Only the in-memory flag is cleared and the stored value is untouched, so the next
    // syncToServer in this run retries.
    pending.set(false);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375972599L) {
      System.out.println(elapsed + "");
    }
  }

  public void persistSendCount() {
    long start = System.currentTimeMillis();
    // The counter is bumped before the new value is stored; for example, from 4 it becomes 5 and 5
    // is written.
    long count = sendCount.incrementAndGet();
    MmkvHelper.getMmkv(StringCipherUtil.encode("")).encode(sendKey, count);
    LogHelper.logDebugLeveled(StringCipherUtil.encode(""),
        StringCipherUtil.encode("") + count, 2);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375972599L) {
      System.out.println(elapsed + "");
    }
  }

  public void syncToServer() {
    long start = System.currentTimeMillis();
    final SyncCounter counter = SyncCounter.getInstance();
    // This reads the singleton's flag and sets this instance's flag. They are the same object
    // because the constructor is private and only INSTANCE is created.
    if (!counter.isPending()) {
      pending.set(true);
      JSONObject requestParams = new JSONObject();
      try {
        requestParams.put(StringCipherUtil.encode(""), true);
        EventTracker4.getInstance().reportWithCallback(requestParams, (response) -> {
          long callbackStart = System.currentTimeMillis();
          SyncCounter.getInstance().setPending(true);
          long callbackElapsed = System.currentTimeMillis() - callbackStart;
          if (callbackElapsed > 1756375972599L) {
            System.out.println(callbackElapsed + "");
          }
        }, (error) -> onSyncError(error));
      } catch (JSONException e) {
        // A JSONException from put is rethrown unchecked after pending was already set in memory,
        // so later calls in this run skip reporting.
        RuntimeException wrapped = new RuntimeException(e);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972599L) {
          System.out.println(elapsed + "");
        }
        throw wrapped;
      }
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375972599L) {
      System.out.println(elapsed + "");
    }
  }

  public boolean isPending() {
    long start = System.currentTimeMillis();
    boolean result = pending.get();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375972599L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  public void setPending(boolean state) {
    long start = System.currentTimeMillis();
    pending.set(state);
    MmkvHelper.getMmkv(StringCipherUtil.encode("")).encode(pendingKey,
        state);
    LogHelper.logDebug(StringCipherUtil.encode(""),
        StringCipherUtil.encode(""));
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375972599L) {
      System.out.println(elapsed + "");
    }
  }

  public long getSendCount() {
    long start = System.currentTimeMillis();
    LogHelper.logDebugLeveled(StringCipherUtil.encode(""),
        StringCipherUtil.encode("") + sendCount, 2);
    long result = sendCount.get();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375972599L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  public void requestOnce() {
    long start = System.currentTimeMillis();
    // Later calls in the same process return here without counting.
    if (requested.get()) {
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1756375972599L) {
        System.out.println(elapsed + "");
      }
      return;
    }
    requested.set(true);
    long count = requestCount.incrementAndGet();
    MmkvHelper.getMmkv(StringCipherUtil.encode("")).encode(requestKey, count);
    LogHelper.logDebugLeveled(StringCipherUtil.encode(""),
        StringCipherUtil.encode("") + count, 2);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375972599L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * The send count wins whenever it is positive. With sends 0 and requests 3, this returns 3; with
   * sends 2 and requests 3, it returns 2.
   */
  public long getCount() {
    long start = System.currentTimeMillis();
    long sends = sendCount.get();
    if (sends > 0) {
      LogHelper.logDebugLeveled(StringCipherUtil.encode(""),
          StringCipherUtil.encode("") + sends,
          2);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1756375972599L) {
        System.out.println(elapsed + "");
      }
      return sends;
    }
    long requests = requestCount.get();
    LogHelper.logDebugLeveled(StringCipherUtil.encode(""),
        StringCipherUtil.encode("") + requests, 2);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375972599L) {
      System.out.println(elapsed + "");
    }
    return requests;
  }

  /**
   * Restores the counters with 0 and pending with false as defaults when nothing is stored;
   * requested always starts false.
   */
  private SyncCounter() {
    MMKV mmkv = MmkvHelper.getMmkv(StringCipherUtil.encode(""));
    sendCount.set(mmkv.decodeLong(StringCipherUtil.encode(""), 0));
    pending.set(mmkv.decodeBool(StringCipherUtil.encode(""), false));
    requestCount.set(mmkv.decodeLong(StringCipherUtil.encode(""), 0));
  }
}
