// Stand-in for com.kwad.components.core.request.a_2 (the Kuaishou SDK's ad request, under the name the project's files give it; no registry serves it): a request built from a request model.
package com.kwad.components.core.request;

import com.kwad.sdk.core.network.b_2;

public abstract class a_2 extends b_2 {
    private final com.kwad.components.core.request.model.a_2 requestModel;

    public a_2(com.kwad.components.core.request.model.a_2 requestModel) {
        this.requestModel = requestModel;
    }
}
