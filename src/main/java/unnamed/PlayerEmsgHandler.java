/*
 * Tracks DASH emsg event times and decides when the player must seek after a dynamic manifest
 * changes. An EmsgTrackOutput takes samples, decodes each committed one into an EventMessage, and
 * posts its time and the manifest publish time it carries to this handler's Handler, whose
 * handleMessage keeps the earliest event time per publish time in a TreeMap. The player calls
 * shouldSeekToChunk, onChunkRead and seekToPosition, which consult that map and the shared flags
 * chunkLoadPending and seekPending. updateManifest clears those flags and drops entries older than
 * the new manifest; after release, incoming messages are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** Parses DASH emsg events and tracks when a seek is required. */
public final class PlayerEmsgHandler implements Handler.Callback {
  /** A callback notified of seeks requested by the handler. */
  public interface PlayerEmsgCallback {
    /** Called with the position the player should seek to. */
    void onSeekTo(long positionUs);

    /** Called when a pending chunk load turns into a pending seek. */
    void onSeekRequested();
  }

  // Handler messages.
  private static final int MSG_EMSG_EVENT = 1;

  /**
   * Handed to each EmsgTrackOutput to back its SampleQueue; nothing else here uses it.
   */
  private final Allocator allocator;
  private final PlayerEmsgCallback playerEmsgCallback;
  /**
   * Shared by every EmsgTrackOutput; drainSampleQueue uses it to turn read buffers into Metadata.
   */
  private final MetadataDecoder metadataDecoder;

  /**
   * Key is a manifest publish time in ms, value the smallest event time recorded for it; ordering
   * by key lets ceilingEntry find the nearest publish time at or after the current manifest's.
   */
  private final TreeMap<Long, Long> eventTimesByPublishTime;
  /**
   * Built with this object as callback, so messages posted by track outputs arrive in
   * handleMessage.
   */
  private final Handler handler;

  /**
   * Replaced only by updateManifest; its dynamic flag gates every seek decision and its
   * publishTimeMs selects map entries.
   */
  private DashManifest manifest;

  /**
   * Set from the chosen map entry's key before onSeekTo is called; updateManifest resets it to
   * C.TIME_UNSET.
   */
  private long lastSeekPositionUs;
  /**
   * Set by onChunkStarted and consumed by notifyPendingSeek, which turns it into seekPending.
   */
  private boolean chunkLoadPending;
  /**
   * Once true, both seek checks answer true until updateManifest clears it.
   */
  private boolean seekPending;
  /**
   * Set once by release and never cleared.
   */
  private boolean released;

  /** @param manifest The initial manifest. */
  public PlayerEmsgHandler(
      DashManifest manifest, PlayerEmsgCallback playerEmsgCallback, Allocator allocator) {
    this.manifest = manifest;
    this.playerEmsgCallback = playerEmsgCallback;
    this.allocator = allocator;

    eventTimesByPublishTime = new TreeMap<>();
    handler = Util.createHandler(/* callback= */ this);
    metadataDecoder = new MetadataDecoder();
  }

  /**
   * Returns whether the {@code schemeIdUri} and {@code value} fields of an EMSG match that of the
   * Dash event scheme.
   */
  public static boolean isSupportedEventMessage(String schemeIdUri, String value) {
    return isDashEmsgScheme(schemeIdUri, value);
  }

  /**
   * Returns whether a seek is required.
   *
   * @param isForwardSeek Whether the player is seeking forward.
   * @return A boolean indicating if a seek should occur.
   */
  public boolean isSeekRequired(boolean isForwardSeek) {
    // A static manifest never needs a seek, whatever the flags say.
    if (!manifest.dynamic) {
      return false;
    }
    if (seekPending) {
      return true;
    }
    // Returns true for any forward seek, even when no chunk load was pending and notifyPendingSeek
    // changed nothing.
    if (isForwardSeek) {
      notifyPendingSeek();
      return true;
    }
    return false;
  }

  /** Records that a chunk load is pending. */
  public void onChunkStarted(MediaChunk mediaChunk) {
    chunkLoadPending = true;
  }

  /** Creates an Emsg Track Output to be used by a track output. */
  public EmsgTrackOutput createTrackOutput() {
    return new EmsgTrackOutput(allocator);
  }

  /** Marks the handler as released and removes pending messages. */
  public void release() {
    released = true;
    // Passing null removes every queued message, so events waiting in the queue are never
    // recorded.
    handler.removeCallbacksAndMessages(null);
  }

  /** Updates the manifest, resets seek and clears outdated event message times. */
  public void updateManifest(DashManifest newManifest) {
    // The manifest must be replaced before pruning, because removeExpiredEntries compares keys
    // with the current manifest's publishTimeMs.
    seekPending = false;
    lastSeekPositionUs = C.TIME_UNSET;
    manifest = newManifest;
    removeExpiredEntries();
  }

  /**
   * Returns whether a seek is required for a dynamic manifest at the given presentation position.
   *
   * <p>If an event recorded for the current manifest's publish time lies before the position, the
   * callback is told to seek.
   */
  public boolean maybeSeekToPresentationPosition(long presentationPositionUs) {
    boolean seekToPresentationRequired = false;
    if (!manifest.dynamic) {
      return seekToPresentationRequired;
    }
    if (seekPending) {
      return true;
    }
    // Example: map {1000→5000000, 2000→3000000}, current publishTimeMs 1500 picks 2000→3000000;
    // position 4000000 triggers onSeekTo and a true result, position 2000000 returns false.
    @Nullable
    Map.Entry<Long, Long> nextEntry = ceilingPendingEvent(manifest.publishTimeMs);
    if (nextEntry != null && nextEntry.getValue() < presentationPositionUs) {
      lastSeekPositionUs = nextEntry.getKey();
      notifyPlayerOfSeek();
      seekToPresentationRequired = true;
    }
    // Runs after onSeekTo and changes state only if a chunk load was pending.
    if (seekToPresentationRequired) {
      notifyPendingSeek();
    }
    return seekToPresentationRequired;
  }

  /** Removes entries whose manifest publish time is less than the current manifest's. */
  private void removeExpiredEntries() {
    Iterator<Map.Entry<Long, Long>> iterator = eventTimesByPublishTime.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Long, Long> entry = iterator.next();
      // Strictly less than, so entries for the current publish time survive and remain visible to
      // ceilingPendingEvent.
      if (entry.getKey() < manifest.publishTimeMs) {
        iterator.remove();
      }
    }
  }

  /** Notifies the player to seek to {@link #lastSeekPositionUs}. */
  private void notifyPlayerOfSeek() {
    playerEmsgCallback.onSeekTo(lastSeekPositionUs);
  }

  /** Turns a pending chunk load into a pending seek and requests it. */
  private void notifyPendingSeek() {
    if (!chunkLoadPending) {
      return;
    }
    seekPending = true;
    chunkLoadPending = false;
    playerEmsgCallback.onSeekRequested();
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Returning true while released marks the message handled without recording it; any other what
    // value returns false so the Handler can handle it itself.
    if (released) {
      return true;
    }
    if (msg.what != MSG_EMSG_EVENT) {
      return false;
    }
    EventTimeInfo eventTimeInfo = (EventTimeInfo) msg.obj;
    recordEventTime(eventTimeInfo.eventTimeUs, eventTimeInfo.manifestPublishTimeMs);
    return true;
  }

  /**
   * Compares the {@code eventTimeUs} to the stored value, if there is no stored value or the stored
   * value is greater, then the {@code eventTimeUs} is recorded.
   */
  private void recordEventTime(long eventTimeUs, long manifestPublishTimeMs) {
    // Keeps the minimum per publish time: 7000 then 5000 stores 5000, and a later 9000 or an equal
    // value leaves it unchanged.
    Long previousEventTimeUs = eventTimesByPublishTime.get(manifestPublishTimeMs);
    if (previousEventTimeUs == null) {
      eventTimesByPublishTime.put(manifestPublishTimeMs, eventTimeUs);
    } else if (previousEventTimeUs > eventTimeUs) {
      eventTimesByPublishTime.put(manifestPublishTimeMs, eventTimeUs);
    }
  }

  /**
   * Returns the entry with the least publish time greater than or equal to the given {@code
   * manifestPublishTimeMs}, or null if there is no such entry.
   */
  @Nullable
  private Map.Entry<Long, Long> ceilingPendingEvent(long manifestPublishTimeMs) {
    return eventTimesByPublishTime.ceilingEntry(manifestPublishTimeMs);
  }

  /** Returns whether the scheme and value given are equal to the dash emsg scheme. */
  private static boolean isDashEmsgScheme(String schemeIdUri, String value) {
    // The scheme must match exactly and value must be "1", "2" or "3"; null arguments give false
    // because equals is called on the literals.
    return "urn:mpeg:dash:event:2012".equals(schemeIdUri)
        && ("1".equals(value) || "2".equals(value) || "3".equals(value));
  }

  /**
   * Returns the manifest publish time parsed from the message data or {@link C#TIME_UNSET} if the
   * message data cannot be parsed.
   */
  private static long parseManifestPublishTimeMs(EventMessage eventMessage) {
    try {
      // Any ParserException becomes C.TIME_UNSET, which maybeSendEventMessage uses to drop the
      // event.
      return Util.toMillis(Util.parseLongFromBytes(eventMessage.messageData));
    } catch (ParserException ignored) {
      return C.TIME_UNSET;
    }
  }

  /** Returns the manifest publish time of the event message. */
  public static long getManifestPublishTimeMs(EventMessage eventMessage) {
    return parseManifestPublishTimeMs(eventMessage);
  }

  /** A tuple of the event time in microseconds and the manifest publish time in milliseconds. */
  public static final class EventTimeInfo  {
    public final long eventTimeUs;
    public final long manifestPublishTimeMs;

    public EventTimeInfo(long eventTimeUs, long manifestPublishTimeMs) {
      this.eventTimeUs = eventTimeUs;
      this.manifestPublishTimeMs = manifestPublishTimeMs;
    }
  }

  public static MetadataDecoder getMetadataDecoder(PlayerEmsgHandler playerEmsgHandler) {
    return playerEmsgHandler.metadataDecoder;
  }

  public static Handler getHandler(PlayerEmsgHandler playerEmsgHandler) {
    return playerEmsgHandler.handler;
  }

  /**
   * A {@link TrackOutput} for emsg messages which writes to a {@link SampleQueue} and deserializes
   * EMSG messages to pass to the {@link PlayerEmsgHandler}.
   */
  public final class EmsgTrackOutput implements TrackOutput {
    private final SampleQueue sampleQueue;
    private final FormatHolder formatHolder;
    private final DecoderInputBuffer2 buffer;
    private long largestChunkTimeUs;

    /** @param allocator An {@link Allocator} to build the underlying queue. */
    public EmsgTrackOutput(Allocator allocator) {
      sampleQueue = SampleQueue.createWithAllocator(allocator);
      formatHolder = new FormatHolder();
      buffer = new DecoderInputBuffer2();
      largestChunkTimeUs = C.TIME_UNSET;
    }

    /**
     * Returns whether a seek is required before loading the chunk.
     *
     * @param mediaChunk The {@link MediaChunk} to load.
     */
    public boolean shouldSeekToChunk(MediaChunk mediaChunk) {
      long chunkStartTimeUs = largestChunkTimeUs;
      // True only after a chunk has been read and the new chunk starts after the largest end time
      // seen; e.g. largest 10000000 and start 12000000 gives true, passed on as isForwardSeek.
      boolean chunkIsLast = chunkStartTimeUs != C.TIME_UNSET && chunkStartTimeUs < mediaChunk.startTimeUs;
      return isSeekRequired(chunkIsLast);
    }

    /**
     * Records the chunk's end time and marks a chunk load as pending.
     *
     * @param mediaChunk The {@link MediaChunk} which has been loaded.
     */
    public void onChunkRead(MediaChunk mediaChunk) {
      // Keeps the running maximum of end times; the first read replaces C.TIME_UNSET.
      if (largestChunkTimeUs == C.TIME_UNSET || mediaChunk.endTimeUs > largestChunkTimeUs) {
        largestChunkTimeUs = mediaChunk.endTimeUs;
      }
      // Marks a chunk load pending even when the end time did not grow.
      onChunkStarted(mediaChunk);
    }

    /** Returns whether a seek is required at the given position in microseconds. */
    public boolean seekToPosition(long positionUs) {
      return maybeSeekToPresentationPosition(positionUs);
    }

    /** Resets the sample queue. */
    public void resetSampleQueue() {
      sampleQueue.reset();
    }

    // TrackOutput implementation.
    @Override
    public void 〇o0〇o0flbb(Format format) {
      sampleQueue.format(format);
    }

    @Override
    public void Oo0flbb(ParsableByteArray data, int length, int sampleDataPart) {
      sampleQueue.appendData(data, length);
    }

    @Override
    public int O8〇oO8〇88flbb(ByteReader2 input, int length, boolean allowEndOfInput, int sampleDataPart)
        throws IOException {
      return sampleQueue.appendFromInput(input, length, allowEndOfInput);
    }

    @Override
    public void 〇oOflbb(
        long timeUs,
        int flags,
        int size,
        int offset,
        @Nullable TrackOutput.O8u3007oO8u300788flbb cryptoData) {
      sampleQueue.commitSample(timeUs, flags, size, offset, cryptoData);
      // Draining right after each commit decodes and posts every complete sample before more data
      // arrives.
      drainSampleQueue();
    }

    /** Sends the event time and manifest publish time to the {@link PlayerEmsgHandler}. */
    private void sendEventMessage(long eventTimeUs, long manifestPublishTimeMs) {
      EventTimeInfo eventTimeInfo = new EventTimeInfo(eventTimeUs, manifestPublishTimeMs);
      // Recording goes through the Handler rather than a direct call, so it happens when
      // handleMessage runs, and release can cancel it.
      handler.sendMessage(handler.obtainMessage(MSG_EMSG_EVENT, eventTimeInfo));
    }

    /** Sends the event if its manifest publish time can be parsed. */
    private void maybeSendEventMessage(long timeUs, EventMessage eventMessage) {
      long manifestPublishTime = getManifestPublishTimeMs(eventMessage);
      if (manifestPublishTime == C.TIME_UNSET) {
        return;
      }
      sendEventMessage(timeUs, manifestPublishTime);
    }

    private void drainSampleQueue() {
      while (sampleQueue.hasNextSample(false)) {
        DecoderInputBuffer2 dataBuffer = readBufferFromQueue();
        // A null buffer means readData returned something other than a sample, so the loop moves
        // on.
        if (dataBuffer == null) {
          continue;
        }
        long eventTimeUs = dataBuffer.timeUs;
        Metadata metadata = metadataDecoder.decode(dataBuffer);
        if (metadata == null) {
          continue;
        }
        // Only the first metadata entry is examined, cast to EventMessage.
        EventMessage eventMessage = (EventMessage) metadata.get(0);
        if (isSupportedEventMessage(eventMessage.schemeIdUri, eventMessage.value)) {
          maybeSendEventMessage(eventTimeUs, eventMessage);
        }
      }
      // Discards everything read so the queue does not hold processed samples.
      sampleQueue.discardToEnd();
    }

    @Nullable
    private DecoderInputBuffer2 readBufferFromQueue() {
      // One buffer is reused for every read, so it is cleared first and flipped before being
      // returned for reading.
      buffer.clear();
      int result = sampleQueue.readData(formatHolder, buffer, 0, false);
      if (result == C.RESULT_BUFFER_READ) {
        buffer.flip();
        return buffer;
      }
      return null;
    }
  }
}
