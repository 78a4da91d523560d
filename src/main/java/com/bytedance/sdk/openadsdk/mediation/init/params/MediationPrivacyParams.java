/*
 * Converts an IMediationPrivacyConfig into a SparseArray keyed by codes 262114 to 262118, one
 * entry per privacy setting, following the same getter pattern as the main mediation config.
 */
package com.bytedance.sdk.openadsdk.mediation.init.params;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

import unnamed.ValueSetBuilder;

public class MediationPrivacyParams {

    /**
     * Returns null when config is null; otherwise every entry is a ValueGetter that calls the
     * config only when get() is invoked, so lists and flags are read at that moment rather than
     * now.
     */
    public static final SparseArray<Object> toSparseArray(final IMediationPrivacyConfig config) {
        final ValueSetBuilder builder = ValueSetBuilder.obtain();
        if (config == null) {
            return null;
        }
        // The list is passed through exactly as the config returns it; no copy is made in this
        // method.
        builder.put(262114, new ValueSet.ValueGetter() {
            public List getCustomAppList() {
                return config.getCustomAppList();
            }

            @Override
            public Object get() {
                return getCustomAppList();
            }
        });
        builder.put(262115, new ValueSet.ValueGetter() {
            public List getCustomDevImeis() {
                return config.getCustomDevImeis();
            }

            @Override
            public Object get() {
                return getCustomDevImeis();
            }
        });
        // Boolean flags that come back null from the config are passed through unchanged; get()
        // supplies no default.
        builder.put(262116, new ValueSet.ValueGetter() {
            public Boolean isCanUseOaid() {
                return config.isCanUseOaid();
            }

            @Override
            public Object get() {
                return isCanUseOaid();
            }
        });
        builder.put(262117, new ValueSet.ValueGetter() {
            public Boolean isLimitPersonalAds() {
                return config.isLimitPersonalAds();
            }

            @Override
            public Object get() {
                return isLimitPersonalAds();
            }
        });
        builder.put(262118, new ValueSet.ValueGetter() {
            public Boolean isProgrammaticRecommend() {
                return config.isProgrammaticRecommend();
            }

            @Override
            public Object get() {
                return isProgrammaticRecommend();
            }
        });
        return builder.build().sparseArray();
    }
}
