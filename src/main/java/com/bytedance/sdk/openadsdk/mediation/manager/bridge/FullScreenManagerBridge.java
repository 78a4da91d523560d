/*
 * Implements MediationFullScreenManager by forwarding every call through one Function that takes a
 * small request SparseArray and returns an untyped result. Each method puts a code from 270001 to
 * 270007 and a Class object into the request and applies the callback. It then casts the result,
 * or wraps each returned element with BridgeUtils.wrap into AdLoadInfoBridge or AdEcpmInfoBridge.
 * The bridge keeps no state but the callback, so every call reaches the other side afresh.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.bridge.util.BridgeUtils;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import unnamed.ValueSetBuilder;

public class FullScreenManagerBridge implements MediationFullScreenManager {
    /**
     * Fixed at construction; when null is passed it is replaced by
     * ValueSetBuilder.defaultCallback, so apply is never called on a null reference.
     */
    private final Function<SparseArray<Object>, Object> callback;

    public FullScreenManagerBridge(Function<SparseArray<Object>, Object> call) {
        callback = call == null ? ValueSetBuilder.defaultCallback : call;
    }

    @Override
    public boolean isReady() {
        // The request carries code 270001 and Boolean.class, and the returned Object is cast and
        // unboxed, so the callback has to answer with a Boolean.
        final SparseArray<Object> objectSparseArray = new SparseArray<>(1);
        objectSparseArray.put(-99999987, 270001);
        objectSparseArray.put(-99999985, Boolean.class);
        Object obj = callback.apply(objectSparseArray);
        return (boolean) obj;
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        final SparseArray<Object> objectSparseArray = new SparseArray<>(1);
        objectSparseArray.put(-99999987, 270002);
        objectSparseArray.put(-99999985, List.class);
        Object obj = callback.apply(objectSparseArray);
        // A null result is treated as an empty list, so the method returns an empty list rather
        // than null; two raw elements become two AdLoadInfoBridge wrappers in the same order.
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
        objectSparseArray.put(-99999987, 270004);
        objectSparseArray.put(-99999985, Object.class);
        final Object obj = callback.apply(objectSparseArray);
        // A new AdEcpmInfoBridge is built on every call around whatever BridgeUtils.wrap makes of
        // the raw result; nothing is cached between calls.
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
        return new AdEcpmInfoBridge(BridgeUtils.wrap(obj));
    }

    @Override
    public void destroy() {
        final SparseArray<Object> objectSparseArray = new SparseArray<>(1);
        objectSparseArray.put(-99999987, 270007);
        objectSparseArray.put(-99999985, Void.class);
        // Void.class is sent and the callback's return value is discarded.
        callback.apply(objectSparseArray);
    }
}
