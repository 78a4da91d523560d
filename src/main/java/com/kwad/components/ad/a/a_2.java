/*
 * Request built on a request model that adds the current time in epoch milliseconds to its body
 * and targets the URL h_2.AK() returns.
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.h_2;

import unnamed.StringCipherUtil;

public final class a_2 extends com.kwad.components.core.request.a_2 {
  public a_2(com.kwad.components.core.request.model.a_2 requestModel) {
    super(requestModel);
    putBody(StringCipherUtil.encode(""), System.currentTimeMillis());
  }

  @Override
  public final String getUrl() {
    return h_2.AK();
  }
}
