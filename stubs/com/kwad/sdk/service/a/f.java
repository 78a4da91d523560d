// Stand-in for com.kwad.sdk.service.a.f (the Kuaishou SDK's version service, under its shipped name; no registry serves it).
package com.kwad.sdk.service.a;

public interface f {
    String getApiVersion();

    int getApiVersionCode();
}
