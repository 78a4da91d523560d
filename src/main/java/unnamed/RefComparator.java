/*
 * Orders JGit refs by their full name using String.compareTo. sortRefs returns a sorted copy in a
 * new list and leaves the input collection untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.jgit.lib.Ref;

public class RefComparator implements Comparator<Ref> {

	public static final RefComparator INSTANCE = new RefComparator();

	@Override
	public int compare(Ref ref1, Ref ref2) {
		return compareByName(ref1, ref2);
	}

	public static int compareByName(Ref ref1, Ref ref2) {
		return ref1.getName().compareTo(ref2.getName());
	}

	/**
	 * Compares a ref against a bare name string with the same ordering, e.g. to search a list
	 * sorted by sortRefs.
	 */
	public static int compareToName(Ref ref1, String name) {
		return ref1.getName().compareTo(name);
	}

	public static Collection<Ref> sortRefs(Collection<Ref> refs) {
		ArrayList<Ref> sortedRefs = new ArrayList<>(refs);
		Collections.sort(sortedRefs, INSTANCE);
		return sortedRefs;
	}

}
