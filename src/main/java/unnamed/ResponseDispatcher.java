/*
 * Declares how a Volley request's result or VolleyError is delivered, with an optional Runnable
 * given for completion.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface ResponseDispatcher {

    public void dispatchResponse(final Request<?> request, final Response<?> callbacks);

    public void dispatchError(final Request<?> request, final VolleyError error);

    public void dispatchResponseWithRunnable(final Request<?> request, final Response<?> callbacks, Runnable onComplete);
}
