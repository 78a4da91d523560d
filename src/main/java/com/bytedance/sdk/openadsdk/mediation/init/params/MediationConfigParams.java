/*
 * Flattens an IMediationConfig into a SparseArray keyed by integer codes 264101 to 264111, so the
 * mediation settings can be handed on as plain keyed values. Most entries are ValueGetter objects
 * that call back into the config when read. The segment user info is instead converted up front
 * through MediationUserInfoParams into a nested SparseArray.
 */
package com.bytedance.sdk.openadsdk.mediation.init.params;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

public class MediationConfigParams {

    /**
     * Returns null for a null config; otherwise each of the eleven codes is put exactly once, and
     * the returned array keeps the config object reachable through its getters.
     */
    public static final SparseArray<Object> toSparseArray(final IMediationConfig config) {
        final ValueSetBuilder builder = ValueSetBuilder.obtain();
        if (config == null) {
            return null;
        }
        // The getter defers the call: config.getPublisherDid() runs when get() is invoked, not
        // here, so whoever reads the entry sees the config's value at that moment.
        builder.put(264101, new ValueSet.ValueGetter() {
            public String getPublisherDid() {
                return config.getPublisherDid();
            }

            @Override
            public Object get() {
                return getPublisherDid();
            }

        });
        builder.put(264102, new ValueSet.ValueGetter() {
            public Boolean isOpenAdnTest() {
                return config.isOpenAdnTest();
            }

            @Override
            public Object get() {
                return isOpenAdnTest();
            }
        });
        // This entry is evaluated immediately, unlike the others:
        // getMediationConfigUserInfoForSegment() is called up to twice here, and a null user info
        // stores null under 264103 instead of a nested array.
        builder.put(264103, config.getMediationConfigUserInfoForSegment() != null ? MediationUserInfoParams.toSparseArray(config.getMediationConfigUserInfoForSegment()) : null);
        builder.put(264104, new ValueSet.ValueGetter() {
            public Map getLocalExtra() {
                return config.getLocalExtra();
            }

            @Override
            public Object get() {
                return getLocalExtra();
            }
        });
        builder.put(264105, new ValueSet.ValueGetter() {
            public Boolean getHttps() {
                return config.getHttps();
            }

            @Override
            public Object get() {
                return getHttps();
            }
        });
        builder.put(264106, new ValueSet.ValueGetter() {
            public JSONObject getCustomLocalConfig() {
                return config.getCustomLocalConfig();
            }

            @Override
            public Object get() {
                return getCustomLocalConfig();
            }
        });
        builder.put(264107, new ValueSet.ValueGetter() {
            public String getOpensdkVer() {
                return config.getOpensdkVer();
            }

            @Override
            public Object get() {
                return getOpensdkVer();
            }
        });
        builder.put(264108, new ValueSet.ValueGetter() {
            public Boolean isWxInstalled() {
                return config.isWxInstalled();
            }

            @Override
            public Object get() {
                return isWxInstalled();
            }
        });
        builder.put(264109, new ValueSet.ValueGetter() {
            public Boolean isSupportH265() {
                return config.isSupportH265();
            }

            @Override
            public Object get() {
                return isSupportH265();
            }
        });
        builder.put(264110, new ValueSet.ValueGetter() {
            public Boolean isSupportSplashZoomout() {
                return config.isSupportSplashZoomout();
            }

            @Override
            public Object get() {
                return isSupportSplashZoomout();
            }
        });
        builder.put(264111, new ValueSet.ValueGetter() {
            public String wxAppId() {
                return config.wxAppId();
            }

            @Override
            public Object get() {
                return wxAppId();
            }
        });
        // The result holds the getters themselves, so for example calling get() on the entry under
        // 264105 returns whatever getHttps() gives then, which may be null since it is a Boolean.
        return builder.build().sparseArray();
    }
}
