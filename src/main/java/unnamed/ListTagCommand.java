/*
 * Stores a list of tag strings that is saved into and restored from a StateBundle under the key
 * "tags_list", after the base class handles its own state.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Command that carries a list of tags.
 */
public final class ListTagCommand extends BaseCommand {

    private ArrayList<String> tagsList;

    public ListTagCommand() {
        super(8);
    }

    public final ArrayList<String> getTagsList() {
        return tagsList;
    }

    @Override
    public final void readFromBundle(StateBundle state) {
        // Base state is read first, matching the order writeState uses.
        super.readFromBundle(state);
        this.tagsList = state.getStringArrayList("tags_list");
    }

    @Override
    public final void writeToBundle(StateBundle state) {
        super.writeToBundle(state);
        state.putStringArrayList("tags_list", this.tagsList);
    }

    @Override
    public final String toString() {
        return "OnListTagCommand";
    }
}
