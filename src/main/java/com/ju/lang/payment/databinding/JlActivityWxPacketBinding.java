/*
 * Binds the jl_activity_wx_packet layout to typed fields. Inflation produces the view tree, and
 * bind fetches four frame containers and a background image view by id, then keeps them with the
 * root in an immutable holder. The background here is an AppCompatImageView. Any missing id stops
 * binding with an exception carrying that id's resource name, so the returned fields are all
 * non-null.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlActivityWxPacketBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting bind's argument, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flAdContainerAgain;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final FrameLayout flHighPriceAdContainer;

  @NonNull
  public final AppCompatImageView ivBg;

  private JlActivityWxPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flAdContainerAgain,
      @NonNull FrameLayout flFragment, @NonNull FrameLayout flHighPriceAdContainer,
      @NonNull AppCompatImageView ivBg) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.flAdContainerAgain = flAdContainerAgain;
    this.flFragment = flFragment;
    this.flHighPriceAdContainer = flHighPriceAdContainer;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlActivityWxPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlActivityWxPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to addView below. A null parent
    // with attachToParent set to true would fail there.
    View root = inflater.inflate(R.layout.jl_activity_wx_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlActivityWxPacketBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break out of this block leaves id pointing at the first
    // view not found. The throw below then reports exactly that one.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = (FrameLayout) rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_container_again;
      FrameLayout flAdContainerAgain = (FrameLayout) rootView.findViewById(id);
      if (flAdContainerAgain == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = (FrameLayout) rootView.findViewById(id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.fl_high_price_ad_container;
      FrameLayout flHighPriceAdContainer = (FrameLayout) rootView.findViewById(id);
      if (flHighPriceAdContainer == null) {
        break missingId;
      }

      // The background is fetched as an AppCompatImageView. A view with this id but a different
      // class would make the cast throw ClassCastException rather than reach the null check.
      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // All five children were found, so construction cannot receive a null.
      return new JlActivityWxPacketBinding((ConstraintLayout) rootView, flAdContainer,
          flAdContainerAgain, flFragment, flHighPriceAdContainer, ivBg);
    }
    // Resolves the missing id to its resource name, such as one ending in id/iv_bg, and appends it
    // to the prefix returned by StringCipherUtil.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decrypt("").concat(missingId));
  }
}
