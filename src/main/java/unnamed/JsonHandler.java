/*
 * Callback contract that receives one parsed JSON object to process.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonHandler {
	void handle(JSONObject json);
}
