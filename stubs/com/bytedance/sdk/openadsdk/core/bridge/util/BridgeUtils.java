// Stand-in for com.bytedance.sdk.openadsdk.core.bridge.util.BridgeUtils (the CSJ SDK, which no registry serves): turns what a bridge call hands back into a value set.
package com.bytedance.sdk.openadsdk.core.bridge.util;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import unnamed.ValueSetBuilder;

public final class BridgeUtils {
    private BridgeUtils() {
    }

    @SuppressWarnings("unchecked")
    public static ValueSet wrap(Object value) {
        if (value instanceof ValueSet) {
            return (ValueSet) value;
        }
        if (value instanceof Bridge) {
            return ((Bridge) value).values();
        }
        if (value instanceof SparseArray) {
            return ValueSetBuilder.from((SparseArray<Object>) value).build();
        }
        return ValueSetBuilder.obtain().build();
    }
}
