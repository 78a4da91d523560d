/*
 * Callback that appends a type's text to a StringBuffer, using a map from Labels to strings.
 */
package unnamed;

import java.util.Map;

import org.objectweb.asm.Label;

@Deprecated
public interface TypeSignatureAppender {
    void appendType(StringBuffer stringBuffer, String type, Map<Label, String> labelMap);
}
