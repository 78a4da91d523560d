// Stand-in for com.kwad.sdk.components.d (the Kuaishou SDK's component registry, under its shipped name; no registry serves it): components by type.
package com.kwad.sdk.components;

import java.util.HashMap;
import java.util.Map;

public final class d {
    private static final Map<Class<?>, Object> components = new HashMap<>();

    private d() {
    }

    public static <T> void a(Class<T> type, T component) {
        components.put(type, component);
    }

    public static <T> T f(Class<T> type) {
        return type.cast(components.get(type));
    }
}
