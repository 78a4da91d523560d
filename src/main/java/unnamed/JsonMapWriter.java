/*
 * Writes a string map into the builder as one flat JSON object, in the map's iteration order.
 * Every non-null value is written as a quoted string and a null value as the bare literal null.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;

@KeepForSdk
public class JsonMapWriter {
  @KeepForSdk
  public static void writeMapAsJson(@RecentlyNonNull StringBuilder stringBuilder, @RecentlyNonNull HashMap<String, String> hashMap) {
    // Adds a comma before every entry except the first, so an empty map writes just {} and a map
    // of one entry a, 1 writes {"a":"1"}.
    boolean first = true;
    stringBuilder.append("{");
    for (String key : hashMap.keySet()) {
      if (!first) {
        stringBuilder.append(",");
      }
      String value = hashMap.get(key);
      stringBuilder.append("\"").append(key).append("\":");
      if (value == null) {
        stringBuilder.append("null");
      } else {
        stringBuilder.append("\"").append(value).append("\"");
      }

      first = false;
    }
    stringBuilder.append("}");
  }
}
