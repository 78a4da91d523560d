/*
 * Supplies request parameters built by createParams from the values cashier and gentid, and
 * reports API version 5.0.0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseApiRequest {

    @Override
    public JSONObject getParams() throws JSONException {
        return BaseApiRequest.createParams("cashier", "gentid");
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
