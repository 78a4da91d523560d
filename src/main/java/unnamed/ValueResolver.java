/*
 * Declares resolve, which maps a non-null map of custom info to a string, plus a nested holder of
 * five string constants, each set from a StringCipherUtil.encode call.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

/** Resolves a value from the given information. */
public interface ValueResolver {

  String resolve(@NonNull Map<String, String> customInfo);

  interface LookupKeys {
    String keyFirst = StringCipherUtil.encode("");
    String keySecond = StringCipherUtil.encode("");
    String keyThird = StringCipherUtil.encode("");
    String keyFourth = StringCipherUtil.encode("");
    String keyFifth = StringCipherUtil.encode("");
  }
}
