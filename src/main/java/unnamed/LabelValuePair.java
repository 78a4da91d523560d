/*
 * A mutable holder for a label string and a value string, with plain getters and setters and no
 * validation.
 */
package unnamed;

/**
 * A class representing a pair of a label and a value.
 */
public class LabelValuePair {

    /**
     * Both fields start as null and accept null; nothing ties the value to the label.
     */
    private String label;
    private String value;

    /**
     * Gets the value for this label value pair
     * @return the value for this label value pair
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Sets the value for this label value pair
     * @param value the value for this label value pair
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the label for this label value pair
     * @return the label for this label value pair
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * Sets the label for this label value pair
     * @param label the label for this label value pair
     */
    public void setLabel(String label) {
        this.label = label;
    }
}
