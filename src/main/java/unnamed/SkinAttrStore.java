/*
 * Maps attribute names to resource ids, and a repeated name replaces the earlier id. The getter
 * returns the backing map itself rather than a copy.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public class SkinAttrStore implements SkinAttrProvider {

    private SimpleArrayMap<String, Integer> attrs = new SimpleArrayMap<>();

    public void putDefaultSkinAttr(String attrName, int resId) {
        attrs.put(attrName, resId);
    }

    @Override
    public SimpleArrayMap<String, Integer> getDefaultSkinAttrs() {
        return attrs;
    }
}
