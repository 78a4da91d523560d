/*
 * Request whose body carries a string and a list of strings, with the list sent as a JSONArray.
 * Its base body adds fixed values plus the API version and version code from the f service that
 * ServiceProvider looks up, and its URL comes from h_2.AL().
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.components.d;
import com.kwad.sdk.core.network.b_2;
import com.kwad.sdk.h_2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.f;

import java.util.List;

import org.json.JSONArray;

import unnamed.StringCipherUtil;

public final class b extends b_2 {
  public b(String str, List<String> list) {
    putBody(StringCipherUtil.encode(""), str);
    JSONArray array = new JSONArray(list);
    putBody(StringCipherUtil.encode(""), array);
  }

  @Override
  public final void buildBaseBody() {
    putBody(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    putBody(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    putBody(StringCipherUtil.encode(""), 3037600);
    putBody(StringCipherUtil.encode(""), ServiceProvider.get(f.class).getApiVersion());
    putBody(StringCipherUtil.encode(""), ServiceProvider.get(f.class).getApiVersionCode());
    putBody(StringCipherUtil.encode(""), 1);
  }

  @Override
  public final void buildBaseHeader() {
    // The header is added only while the flag com.kwad.framework.a.a_2.oy is set; with the flag
    // off, this request adds no base header of its own.
    if (com.kwad.framework.a.a_2.oy) {
      d.f(DevelopMangerComponents.class);
      addHeader(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    }
  }

  @Override
  public final String getUrl() {
    return h_2.AL();
  }
}
