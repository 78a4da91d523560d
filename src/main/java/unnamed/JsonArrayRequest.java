/*
 * Fetches a JSON array. The constructors turn an optional body into text. parseNetworkResponse
 * decodes the returned bytes with the charset taken from the headers, parses them, and returns
 * either a success carrying cache metadata or an error.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import androidx.annotation.Nullable;

import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * JSON请求，返回JSONArray
 */
public class JsonArrayRequest extends com.android.volley.toolbox.JsonRequest<JSONArray> {

    /**
     * Creates a new request with the given method.
     *
     * @param method        the request method to use
     * @param url           URL to fetch the JSON at
     * @param requestBody   A {@link JSONArray} to post with the request. Null is allowed and
     *                      indicates no body will be posted along with request.
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public JsonArrayRequest(int method, String url, @Nullable JSONArray requestBody, Callbacks.ResponseListener<JSONArray> listener, @Nullable Callbacks.ErrorListener errorListener) {
        // toString is called only on a non-null array, so a missing body reaches the superclass as
        // null instead of failing here.
        super(method, url, (requestBody == null) ? null : requestBody.toString(), listener, errorListener);
    }

    public JsonArrayRequest(String url, Callbacks.ResponseListener<JSONArray> listener, @Nullable Callbacks.ErrorListener errorListener) {
        super(0, url, null, listener, errorListener);
    }

    @Override
    public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString =
                    new String(
                            response.data,
                            HttpHeaderParser.parseCharset(
                                    response.headers, "utf-8"));
            return Response.success(
                    new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
