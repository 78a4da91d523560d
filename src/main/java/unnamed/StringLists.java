/*
 * Plain holder for three string lists; each stays null until a caller assigns it.
 */
package unnamed;

import java.util.List;

public class StringLists {
	public List<String> added;
	public List<String> removed;
	public List<String> modified;
}
