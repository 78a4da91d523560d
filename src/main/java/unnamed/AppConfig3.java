package unnamed;

import org.json.JSONObject;

import java.util.List;

/** The app's configuration module, looked up through ModuleRegistry. */
public interface AppConfig3 extends ContextSource {

    /** The keys whose responses are held back (JsonFilter). */
    List<String> getKeyList();

    /** Reports a failure with its details (AesCipher). */
    void reportError(JSONObject errorInfo);
}
