/*
 * Wraps the inflated banner-turn fragment layout and keeps direct references to its two image
 * views, so callers skip repeated lookups. Both inflate overloads end in bind, which looks up each
 * child by id. The binding is built only after every lookup succeeds, and a missing child ends in
 * a NullPointerException naming that id.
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
import com.torrerix.component.view.RoundImageView;

import unnamed.StringCipherUtil;

public final class ComponentFragmentBannerTurnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView middleIv;

  @NonNull
  public final ImageView topIv;

  private ComponentFragmentBannerTurnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView middleIv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.middleIv = middleIv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFragmentBannerTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFragmentBannerTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout rather than the parent, while
    // parent still supplies layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.component_fragment_banner_turn, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFragmentBannerTurnBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out reports the first view not found; if
    // middle_iv is found but top_iv is not, the exception names top_iv.
    missingId: {
      id = R.id.middle_iv;
      RoundImageView middleIv = rootView.findViewById(id);
      if (middleIv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      return new ComponentFragmentBannerTurnBinding((ConstraintLayout) rootView, middleIv, topIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
