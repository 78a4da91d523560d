package unnamed;

import java.util.Map;

/**
 * A name paired with a map of string values.
 */
public class ConfigEntry {
    private final String name;
    private final Map<String,String> values;

    public ConfigEntry(String name, Map<String,String> values) {
        super();
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public Map<String,String> getValues() {
        return values;
    }
}
