/*
 * Implements MediationRewardManager as a thin forwarder: each method builds a two-entry
 * SparseArray request holding a code from 270001 to 270007 and a Class object, and passes it to a
 * single callback Function. Results are cast directly or wrapped element by element through
 * BridgeUtils.wrap into AdLoadInfoBridge or AdEcpmInfoBridge. Only the callback is held, so no
 * results are cached.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.bridge.util.BridgeUtils;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import unnamed.ValueSetBuilder;

public class RewardManagerBridge implements MediationRewardManager {
    /**
     * Set once; a null argument is replaced by ValueSetBuilder.defaultCallback.
     */
    private final Function<SparseArray<Object>, Object> callback;

    public RewardManagerBridge(Function<SparseArray<Object>, Object> call) {
        callback = call == null ? ValueSetBuilder.defaultCallback : call;
    }

    @Override
    public boolean isReady() {
        final SparseArray<Object> objectSparseArray = new SparseArray<>(1);
        objectSparseArray.put(-99999987, 270001);
        // Here the request names the primitive boolean.class, and the result is cast and unboxed
        // to boolean.
        objectSparseArray.put(-99999985, boolean.class);
        Object obj = callback.apply(objectSparseArray);
        return (boolean) obj;
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        final SparseArray<Object> objectSparseArray = new SparseArray<>(1);
        objectSparseArray.put(-99999987, 270002);
        objectSparseArray.put(-99999985, List.class);
        Object obj = callback.apply(objectSparseArray);
        // A null result becomes an empty list, so callers always get a list back; each element is
        // wrapped in order.
        List<Object> objectList = obj != null ? (List<Object>) obj : new ArrayList<Object>(0);
        List<MediationAdLoadInfo> results = new ArrayList<>();
        for (Object object : objectList) {
            results.add(new AdLoadInfoBridge(BridgeUtils.wrap(object)));
        }
        return results;
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        final SparseArray<Object> objectSparseArray = new SparseArray<>(1);
        objectSparseArray.put(-99999987, 270003);
        objectSparseArray.put(-99999985, List.class);
        final Object obj = callback.apply(objectSparseArray);
        // Three raw bidding entries, for example, yield a three-element list of AdEcpmInfoBridge
        // in the same order.
        List<Object> objectList = obj != null ? (List<Object>) obj : new ArrayList<Object>(0);
        List<MediationAdEcpmInfo> results = new ArrayList<>();
        for (Object object : objectList) {
            results.add(new AdEcpmInfoBridge(BridgeUtils.wrap(object)));
        }
        return results;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        final SparseArray<Object> objectSparseArray = new SparseArray<>(1);
        // The two entries are put in the opposite order to the other methods; SparseArray is keyed
        // by integer, so the order of the puts does not change the request.
        objectSparseArray.put(-99999985, Object.class);
        objectSparseArray.put(-99999987, 270004);
        final Object obj = callback.apply(objectSparseArray);
        return new AdEcpmInfoBridge(BridgeUtils.wrap(obj));
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        final SparseArray<Object> objectSparseArray = new SparseArray<>(1);
        objectSparseArray.put(-99999987, 270005);
        objectSparseArray.put(-99999985, List.class);
        Object obj = callback.apply(objectSparseArray);
        List<Object> objectList = obj != null ? (List<Object>) obj : new ArrayList<Object>(0);
        List<MediationAdEcpmInfo> results = new ArrayList<>();
        for (Object object : objectList) {
            results.add(new AdEcpmInfoBridge(BridgeUtils.wrap(object)));
        }
        return results;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        final SparseArray<Object> objectSparseArray = new SparseArray<>(1);
        objectSparseArray.put(-99999987, 270006);
        objectSparseArray.put(-99999985, Object.class);
        final Object obj = callback.apply(objectSparseArray);
        // A fresh AdEcpmInfoBridge for code 270006 is returned on each call.
        return new AdEcpmInfoBridge(BridgeUtils.wrap(obj));
    }

    @Override
    public void destroy() {
        final SparseArray<Object> objectSparseArray = new SparseArray<>(1);
        objectSparseArray.put(-99999987, 270007);
        objectSparseArray.put(-99999985, Void.class);
        // Only the side effect matters: the callback gets code 270007 with Void.class and its
        // return is ignored.
        callback.apply(objectSparseArray);
    }
}
