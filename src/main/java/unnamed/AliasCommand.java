/*
 * Carries an alias name and a list of tags, and saves and restores the tags in a StateBundle under
 * the key "tags", alongside the base class fields.
 */
package unnamed;

import java.util.ArrayList;

public final class AliasCommand extends BaseCommand4 {
	private ArrayList<String> tags;

	public AliasCommand(boolean isUnaliasing, String alias, ArrayList<String> tags) { 
		// The flag selects which of two type codes is passed to the base class.
		super((isUnaliasing ? 2002 : 2003), alias);
		this.tags = tags;
	}

	@Override
	public final String toString() {
		return "AliasCommand:" + getName();
	}

	@Override
	public final void readFrom(StateBundle bundle) {
		// Base fields come first and then the tags, in the same order writeTo uses.
		super.readFrom(bundle);
		this.tags = bundle.getStringArrayList("tags");
	}

	@Override
	public final void writeTo(StateBundle bundle) {
		super.writeTo(bundle);
		bundle.putStringArrayList("tags", this.tags);
	}
}
