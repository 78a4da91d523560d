// Stand-in for com.kwad.sdk.components.DevelopMangerComponents (the Kuaishou SDK's developer component, which no registry serves).
package com.kwad.sdk.components;

public interface DevelopMangerComponents {
}
