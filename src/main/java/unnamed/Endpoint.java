/*
 * Immutable value holding a url, a service location, a priority and a weight. equals and hashCode
 * both use all four fields, so equal endpoints hash alike and can serve as map keys or set
 * members.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class Endpoint {
    public static final int DEFAULT_PRIORITY = 1;
    public static final int DEFAULT_WEIGHT = 1;

    public final String url;
    public final String serviceLocation;
    public final int priority;
    public final int weight;

    public Endpoint(String url) {
        // The one-argument form uses the url as its own service location and 1 for priority and
        // weight, so new Endpoint("x") equals new Endpoint("x", "x", 1, 1).
        this(url, url, DEFAULT_PRIORITY, DEFAULT_WEIGHT);
    }

    public Endpoint(String url, String serviceLocation, int priority, int weight) {
        this.url = url;
        this.serviceLocation = serviceLocation;
        this.priority = priority;
        this.weight = weight;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Endpoint)) return false;
        Endpoint that = (Endpoint) o;
        // The int fields are compared first, so the string comparisons run only when priority and
        // weight already match.
        return priority == that.priority
                && weight == that.weight
                && ObjectsUtil.equal(url, that.url)
                && ObjectsUtil.equal(serviceLocation, that.serviceLocation);
    }

    @Override
    public int hashCode() {
        return ObjectsUtil.hash(url, serviceLocation, priority, weight);
    }
}
