package unnamed;

/**
 * One entry a ConfigSection collects: a key with its text value (and a number for int entries).
 */
public class ConfigValue {
    public String key;
    public String value;
    public int intValue;
}
