package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;

public abstract class ObjectFilter {
	/** Shared filter which always returns true. */
	public static final ObjectFilter ALL = new AcceptAllFilter();

	public abstract boolean include(ObjectWalker walker, AnyObjectId objid)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException;

	public static final class AcceptAllFilter extends ObjectFilter {
		private AcceptAllFilter() {
		}

		@Override
		public boolean include(ObjectWalker walker, AnyObjectId objid) {
			return true;
		}
	}
}
