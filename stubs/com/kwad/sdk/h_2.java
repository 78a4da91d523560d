// Stand-in for com.kwad.sdk.h_2 (the Kuaishou SDK's address table, under the name the project's files give it; no registry serves it): the request addresses under the configured host.
package com.kwad.sdk;

public final class h_2 {
    private static String host = "";

    private h_2() {
    }

    public static void setHost(String value) {
        host = value == null ? "" : value;
    }

    public static String AK() {
        return host + "/ad";
    }

    public static String AL() {
        return host + "/config";
    }
}
