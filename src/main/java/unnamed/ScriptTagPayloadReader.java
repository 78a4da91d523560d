package unnamed;

import androidx.annotation.Nullable;



import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Parses and exposes metadata from a Metadata script tag in an FLV stream.
 */
public final class ScriptTagPayloadReader extends TagPayloadReader {

  private static final String NAME_ON_META_DATA = "onMetaData";

  private static final int TYPE_NUMBER = 0;
  private static final int TYPE_BOOLEAN = 1;
  private static final int TYPE_STRING = 2;
  private static final int TYPE_OBJECT = 3;
  private static final int TYPE_ECMA_ARRAY = 8;
  private static final int TYPE_END_OBJECT = 9;
  private static final int TYPE_STRICT_ARRAY = 10;
  private static final int TYPE_DATE = 11;

  private static final String KEY_DURATION = "duration";
  private static final String KEY_KEYFRAMES = "keyframes";
  private static final String KEY_FILEPOSITIONS = "filepositions";
  private static final String KEY_TIMES = "times";

  private long durationUs;
  private long[] keyframeTimesUs;

  private long[] keyframePositions;

  public ScriptTagPayloadReader() {
    super(new SampleDiscarder());
    // Duration is unknown until metadata is parsed.
    durationUs = -9223372036854775807L;
    keyframePositions = new long[0];
    keyframeTimesUs = new long[0];
  }

  @Override
  public boolean parseHeader(ParsableByteArray data) {
    return true;
  }

  @Override
  public boolean parsePayload(ParsableByteArray data, long timeUs) {
    int type = readUnsignedByte(data);
    if (type != TYPE_STRING) {
      return false;
    }
    String name = readString(data);
    if (!NAME_ON_META_DATA.equals(name)) {
      // We're only interested in metadata.
      return false;
    }
    type = readUnsignedByte(data);
    if (type != TYPE_ECMA_ARRAY) {
      // We're not interested in the rest of the structure.
      return false;
    }

    Map<String, Object> metadata = readEcmaArray(data);
    Object durationObj = metadata.get(KEY_DURATION);
    if (durationObj instanceof Double) {
      double duration = (double) durationObj;
      if (duration > 0) {
        durationUs = (long) (duration * 1E06);
      }
    }

    Object keyFrameMetadata = metadata.get(KEY_KEYFRAMES);
    if (keyFrameMetadata instanceof Map) {
      Map<?, ?> keyFrameMetadataMap = (Map<?, ?>) keyFrameMetadata;
      Object keyFrameFilePositions = keyFrameMetadataMap.get(KEY_FILEPOSITIONS);
      Object keyFrameTimes = keyFrameMetadataMap.get(KEY_TIMES);

      if (keyFrameFilePositions instanceof List && keyFrameTimes instanceof List) {
        List<?> positions = (List<?>) keyFrameFilePositions;
        List<?> times = (List<?>) keyFrameTimes;

        int length = Math.min(times.size(), positions.size());
        keyframeTimesUs = new long[length];
        keyframePositions = new long[length];
        for (int i = 0; i < length; i++) {
          Object positionObj = positions.get(i);
          Object timeObj = times.get(i);
          if (timeObj instanceof Double && positionObj instanceof Double) {
            keyframeTimesUs[i] = (long) ((Double) timeObj * 1E06);
            keyframePositions[i] = ((Double) positionObj).longValue();
          } else {
            keyframeTimesUs = new long[0];
            keyframePositions = new long[0];
            break;
          }
        }
      }
    }

    return false;
  }

  private static int readUnsignedByte(ParsableByteArray data) {
    return data.readUnsignedByte();
  }

  private static Double readDouble(ParsableByteArray data) {
    return Double.longBitsToDouble(data.readLong());
  }

  private static String readString(ParsableByteArray data) {
    int size = data.readUnsignedShort();
    int offset = data.getPosition();
    data.skipBytes(size);
    return new String(data.getData(), offset, size);
  }

  /**
   * Reads a boolean.
   *
   * @param data The buffer from which to read.
   * @return The boolean value.
   */
  private static Boolean readBoolean(ParsableByteArray data) {
    int value = readUnsignedByte(data);
    return value == 1;
  }

  /**
   * Reads an object.
   *
   * @param data The buffer from which to read.
   * @return An object comprising (key, value) pairs.
   */
  private static HashMap<String, Object> readObject(ParsableByteArray data) {
    HashMap<String, Object> array = new HashMap<>();
    while (true) {
      String key = readString(data);
      int type = readUnsignedByte(data);
      if (type == TYPE_END_OBJECT) {
        break;
      }
      Object value = readAmfData(data, type);
      // The value may be null for unsupported types.
      if (value != null) {
        array.put(key, value);
      }
    }
    return array;
  }

  private static HashMap<String, Object> readEcmaArray(ParsableByteArray data) {
    int count = data.readUnsignedIntToInt();
    HashMap<String, Object> hashMap = new HashMap<>();
    for (int i = 0; i < count; i++) {
      String key = readString(data);
      int type = readUnsignedByte(data);
      Object value = readAmfData(data, type);
      // The value may be null for unsupported types.
      if (value != null) {
        hashMap.put(key, value);
      }
    }
    return hashMap;
  }

  private static ArrayList<Object> readStrictArray(ParsableByteArray data) {
    int count = data.readUnsignedIntToInt();
    ArrayList<Object> list = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      int type = readUnsignedByte(data);
      Object value = readAmfData(data, type);
      // The value may be null for unsupported types.
      if (value != null) {
        list.add(value);
      }
    }
    return list;
  }

  /**
   * Reads a AS3 date.
   * @param data The buffer from which to read.
   * @return The Date.
   */
  private static Date readDate(ParsableByteArray data) {
    Date date = new Date((long) readDouble(data).doubleValue());
    // Skip quantized timezone
    data.skipBytes(2);
    return date;
  }

  /**
   * Reads an AMF data.
   * @param data The buffer from which to read.
   * @param type the AMF type of the data.
   * @return The data.
   */
  @Nullable
  private static Object readAmfData(ParsableByteArray data, int type) {
    switch (type) {
      case TYPE_NUMBER:
        return readDouble(data);
      case TYPE_BOOLEAN:
        return readBoolean(data);
      case TYPE_STRING:
        return readString(data);
      case TYPE_OBJECT:
        return readObject(data);
      case TYPE_ECMA_ARRAY:
        return readEcmaArray(data);
      case TYPE_STRICT_ARRAY:
        return readStrictArray(data);
      case TYPE_DATE:
        return readDate(data);
      default:
        return null;
    }
  }
  @Override
  public void seek() {
    // Do nothing.
  }

  public long getDurationUs() {
    return durationUs;
  }

  public long[] getKeyFrameTimesUs() {
    return keyframeTimesUs;
  }

  public long[] getKeyFramePositions() {
    return keyframePositions;
  }

}
