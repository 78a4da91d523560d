// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the extra reward kinds.
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
