/*
 * Collects fetch items and named child results, so one result can hold a tree of nested results
 * keyed by string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FetchResult extends RemoteRepoInfo {

    private final List< FetchItem > items = new ArrayList<>();
    private final Map< String, FetchResult > children = new HashMap<>();

    /**
     * Skipped items are dropped silently, and duplicates are kept because items is a list.
     */
    public void addItem( FetchItem item ) {
        if ( !item.skipped )
            items.add( item );
    }

    /**
     * Read-only view backed by the live map, so later putChild calls show through it; writing to
     * it throws UnsupportedOperationException.
     */
    public Map<String, FetchResult> getChildren() {
        return Collections.unmodifiableMap(children);
    }

    /**
     * Replaces any child already stored under key.
     */
    public void putChild(String key, FetchResult result) {
        children.put(key, result);
    }
}
