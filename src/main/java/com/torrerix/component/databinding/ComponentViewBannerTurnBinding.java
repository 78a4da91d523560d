/*
 * Binds the component_view_banner_turn layout, whose ConstraintLayout root holds two ImageViews
 * and a Banner from the youth banner library, to a typed holder. The inflate overloads and bind
 * form one path: inflate produces the root view, and bind resolves back, banner and up by id in
 * that order. The holder is built only when all three exist.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.youth.banner.Banner;

import unnamed.StringCipherUtil;

public final class ComponentViewBannerTurnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView up;

  private ComponentViewBannerTurnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull Banner banner, @NonNull ImageView up) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewBannerTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewBannerTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_view_banner_turn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewBannerTurnBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      // The assignment to Banner is an unchecked generic cast from findViewById; a view with this
      // id of another type fails with ClassCastException here, not with the missing-view message.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      return new ComponentViewBannerTurnBinding((ConstraintLayout) rootView, back, banner, up);
    }
    // Each break leaves id at the failed lookup, so a layout lacking only the up image reports up
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
