/*
 * Holds a skin attribute's enabled flag and string value, defaulting to false and empty.
 */
package unnamed;

public class SkinAttrState {
    public boolean enabled = false;
    public String value = "";
}
