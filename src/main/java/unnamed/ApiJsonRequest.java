/*
 * The Volley request that JsonApiRequest and CachedJsonRequest send: the encoded JSON body and the
 * signed header of JsonRequestBuilder.JsonStringRequest, with the answer always decoded before its
 * code is checked against the expected one and its data parsed as a JSON object.
 */
package unnamed;

import org.json.JSONObject;

public class ApiJsonRequest extends JsonRequestBuilder.JsonStringRequest {

    public ApiJsonRequest(int method, String url, JSONObject params, String authHeader,
                          Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener,
                          int expectedCode) {
        super(method, url, params, authHeader, true, listener, errorListener, expectedCode);
    }
}
