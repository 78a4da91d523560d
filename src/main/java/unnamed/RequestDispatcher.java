/*
 * Sends the requests of ApiClient.postRequest/getRequest. The body starts empty; onRequest, when
 * given, fills it before it is sent. The answer's data object is parsed into the model class and
 * handed to onResponse as a successful Volley Response; a failure (no connection, a server code,
 * an unparsable answer) is handed to onResponse as an error Response.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.yao.guang.base.net.BaseModel;

import org.json.JSONObject;

public final class RequestDispatcher {

    private RequestDispatcher() {
    }

    public static <T extends BaseModel> void dispatch(ApiClient client, Object tag, int method, String endpoint,
                                                      Class<T> clazz,
                                                      Callbacks.ResponseListener<JSONObject> onRequest,
                                                      Callbacks.ResponseListener<Response<T>> onResponse) {
        JSONObject params = new JSONObject();
        if (onRequest != null) {
            onRequest.onResponse(params);
        }
        // JsonRequest keeps the HTTP method code in its retryCount field
        client.getStore().setUrl(client.buildUrl(endpoint))
                .setParams(params)
                .setRetryCount(method)
                .setListener((Callbacks.ResponseListener<JSONObject>) data -> {
                    T model;
                    try {
                        model = JSON.parseObject(data == null ? "{}" : data.toString(), clazz);
                    } catch (RuntimeException e) {
                        onResponse.onResponse(Response.error(new ParseError(e)));
                        return;
                    }
                    onResponse.onResponse(Response.success(model, null));
                })
                .setErrorListener((Callbacks.ErrorListener) error -> onResponse.onResponse(Response.error(error)))
                .build2()
                .sendAsync();
    }
}
