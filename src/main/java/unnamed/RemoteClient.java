/*
 * Configures ApiClient with a fixed decoded base URL and device info chosen by SdkFacade's status.
 * It sends one JSON request that wraps the caller's parameter string. fetchJson builds the URL,
 * puts url_params under a single key, assembles the request through the store builder and sends it
 * asynchronously. Results reach the caller only through the given listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class RemoteClient extends ApiClient {

	public RemoteClient(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
		return StringCipherUtil.decode("");
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375972677L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

	@Override
	public String getDeviceInfo() {
		long mpTraceStartTime = System.currentTimeMillis();
		try {
			// A status of exactly 0 selects the first decoded string, and any other status selects
			// the second.
			return SdkFacade.getStatus() == 0 ? StringCipherUtil.decode("") : StringCipherUtil.decode("");
		} finally {
			if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375972677L) {
				System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
			}
		}
	}

	/**
	 * url_params is sent as one string value inside the JSON body, not appended to the URL.
	 */
	public void fetchJson(String url_params, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
    long mpTraceStartTime = System.currentTimeMillis();
    try {
        String url = buildUrl(StringCipherUtil.decode(""));

		try {
			JSONObject json = new JSONObject();
			json.put(StringCipherUtil.decode(""), url_params);

			ApiRequest apiRequest = (ApiRequest) getStore()
				.setUrl(url)
				.setParams(json)
				.setListener(listener)
				.setErrorListener(errorListener)
				.setRetryCount(1)
				.build2();

			apiRequest.sendAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
    } finally {
    if ((System.currentTimeMillis() - mpTraceStartTime) > 1756375972677L) {
        System.out.println((System.currentTimeMillis() - mpTraceStartTime) + "");
    	}
    }
}

}
