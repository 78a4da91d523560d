// Stand-in for com.bykv.vk.openvk.api.proto.ValueSet (the CSJ/Pangle SDK's keyed value set, which no registry serves): values by int key, read one at a time or as a SparseArray.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    int intValue(int key);

    <T> T objectValue(int key, Class<T> type);

    SparseArray<Object> sparseArray();

    /** A value that is worked out when it is read. */
    interface ValueGetter<T> {
        T get();
    }
}
