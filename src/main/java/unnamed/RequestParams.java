/*
 * Plain mutable holder for the parts of an outgoing request, such as URL, method, path, headers
 * and body, plus token, cookie and key strings.
 */
package unnamed;

import java.util.Map;

public class RequestParams {
    public String url;
    public String method;
    public String path;
    public String token;
    public String body;
    public String referer;
    public String cookie;
    public Map<String, String> headers;
    public String host;
    public String apiKey;
}
