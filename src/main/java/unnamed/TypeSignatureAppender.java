package unnamed;

import java.util.Map;

@Deprecated
public interface TypeSignatureAppender {
    void appendType(StringBuffer stringBuffer, String type, Map<Label, String> labelMap);
}
