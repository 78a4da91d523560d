// Stand-in for com.kwad.sdk.core.network.b_2 (the Kuaishou SDK's base request, under the name the project's files give it; no registry serves it): a request with a JSON body and headers.
package com.kwad.sdk.core.network;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class b_2 {
    private final JSONObject body = new JSONObject();
    private final Map<String, String> headers = new HashMap<>();

    protected b_2() {
        buildBaseHeader();
        buildBaseBody();
    }

    public void buildBaseBody() {
    }

    public void buildBaseHeader() {
    }

    public abstract String getUrl();

    public void putBody(String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public JSONObject getBody() {
        return body;
    }

    public Map<String, String> getHeader() {
        return headers;
    }
}
