package unnamed;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;

/**
 * Describes a change made by a ref update.
 */
public interface ChangeInfo{
	/**
	 * @return the object id before this update.
	 */
	ObjectId getOldId();
	
	/**
	 * @return the comment of this change
	 */
	String getComment();
	/**
	 * @return the identity that made this change
	 */
	public PersonIdent getWho();
	
	
	/**
	 * @return the object id after this update.
	 */
	public ObjectId getNewId();
	
	StringSource parseCheckout();
	
	public final String CREATED = "created"; //$NON-NLS-1$
	public final String FAST_FORWARD = "fast-forward"; //$NON-NLS-1$
	public final String FORCED_UPDATE = "forced-update"; //$NON-NLS-1$
}
