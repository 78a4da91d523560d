package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    public static String formatJson(String json) {
        if (json == null || "".equals(json)) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            char last = '\u0000';
            char current = '\u0000';
            int indent = 0;
            boolean isInQuotationMark = false;
            for (int i = 0; i < json.length(); i++) {
                last = current;
                current = json.charAt(i);
                switch (current) {
                    case '"':
                        if (last != '\\') {
                            isInQuotationMark = !isInQuotationMark;
                        }
                        sb.append(current);
                        break;
                    case '}':
                    case ']': // 中括号
                        if (!isInQuotationMark) {
                            sb.append('\n');
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    case ',': 
                        sb.append(current);
                        if (last != '\\' && !isInQuotationMark) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    case '{': 
                    case '[': 
                        sb.append(current);
                        if (!isInQuotationMark) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        sb.append(current);
                }
            }
            return sb.toString();
        } catch (Exception e) {
        }
        return "";
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception e) {
        }
    }

    public static String getJsonString(JSONObject obj, String key) throws JSONException {
        if (obj.has(key) && !obj.isNull(key)) {
            return obj.getString(key);
        }
        return null;
    }
}
