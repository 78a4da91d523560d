// Stand-in for com.kwad.sdk.service.ServiceProvider (the Kuaishou SDK's service registry, which no registry serves): services by type, with the SDK's version service present.
package com.kwad.sdk.service;

import com.kwad.sdk.service.a.f;

import java.util.HashMap;
import java.util.Map;

public final class ServiceProvider {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        put(f.class, new f() {
            @Override
            public String getApiVersion() {
                return "0";
            }

            @Override
            public int getApiVersionCode() {
                return 0;
            }
        });
    }

    private ServiceProvider() {
    }

    public static <T> void put(Class<T> type, T service) {
        services.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
