/*
 * Declares an abstract JGit ObjectWalk filter type that decides per object id whether the walk
 * keeps an object, plus one shared filter that keeps every object.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.revwalk.ObjectWalk;

public abstract class ObjectFilter extends org.eclipse.jgit.revwalk.filter.ObjectFilter {
	/** Shared filter which always returns true. */
	public static final ObjectFilter ALL = new AcceptAllFilter();

	public abstract boolean include(ObjectWalk walker, AnyObjectId objid)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException;

	public static final class AcceptAllFilter extends ObjectFilter {
		/**
		 * The private constructor makes ALL the only instance, shared by every caller.
		 */
		private AcceptAllFilter() {
		}

		@Override
		public boolean include(ObjectWalk walker, AnyObjectId objid) {
			return true;
		}
	}
}
