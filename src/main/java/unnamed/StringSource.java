/*
 * Contract for an item exposing both a label string and a value string.
 */
package unnamed;

public interface StringSource {
	String getLabel();
	String getValue();
}
