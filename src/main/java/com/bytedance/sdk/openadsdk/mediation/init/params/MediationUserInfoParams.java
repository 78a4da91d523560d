/*
 * Converts a MediationConfigUserInfoForSegment into a SparseArray keyed by codes 265001 to 265007,
 * reading every field immediately rather than through getters.
 */
package com.bytedance.sdk.openadsdk.mediation.init.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import unnamed.ValueSetBuilder;

public class MediationUserInfoParams {

    public static final SparseArray<Object> toSparseArray(MediationConfigUserInfoForSegment userInfoForSegment) {
        final ValueSetBuilder builder = ValueSetBuilder.obtain();
        if (userInfoForSegment == null) {
            return null;
        }
        // Custom infos go in through the untyped put, while the other fields use typed putString
        // and putInt, with the age stored as an int under 265004.
        builder.put(265007, userInfoForSegment.getCustomInfos());
        builder.putString(265001, userInfoForSegment.getUserId());
        builder.putString(265002, userInfoForSegment.getChannel());
        builder.putString(265003, userInfoForSegment.getSubChannel());
        builder.putInt(265004, userInfoForSegment.getAge());
        builder.putString(265005, userInfoForSegment.getGender());
        builder.putString(265006, userInfoForSegment.getUserValueGroup());
        return builder.build().sparseArray();
    }
}
