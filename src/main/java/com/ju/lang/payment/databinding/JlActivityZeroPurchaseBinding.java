/*
 * Binds the jl_activity_zero_purchase layout to typed fields. inflate creates the tree and passes
 * its root to bind. bind resolves five frame containers by id and stores them with the root in an
 * immutable holder. The holder also exposes the root a second time as innerRoot, without any
 * lookup. Any absent frame aborts binding with an exception naming the missing id.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlActivityZeroPurchaseBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from bind's argument, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flAdContainerAgain;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final FrameLayout flHighPriceAdContainer;

  /**
   * Holds the same object as rootView, set from the cast root in bind, so it is never null and
   * never differs from getRoot.
   */
  @NonNull
  public final ConstraintLayout innerRoot;

  private JlActivityZeroPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flAdContainerAgain,
      @NonNull FrameLayout flBg, @NonNull FrameLayout flFragment,
      @NonNull FrameLayout flHighPriceAdContainer, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.flAdContainerAgain = flAdContainerAgain;
    this.flBg = flBg;
    this.flFragment = flFragment;
    this.flHighPriceAdContainer = flHighPriceAdContainer;
    this.innerRoot = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlActivityZeroPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlActivityZeroPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment, when requested, goes through addView
    // on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.jl_activity_zero_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlActivityZeroPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves it on the first missing view. The
    // statements after the block use it to build the error.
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

      id = R.id.fl_bg;
      FrameLayout flBg = (FrameLayout) rootView.findViewById(id);
      if (flBg == null) {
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

      // The layout's root view is also bound as the inner root
      ConstraintLayout innerRoot = (ConstraintLayout) rootView;

      // Reached once all five frames exist. rootView is passed twice, once as the root and once as
      // innerRoot, because the two refer to the same view.
      return new JlActivityZeroPurchaseBinding((ConstraintLayout) rootView, flAdContainer,
          flAdContainerAgain, flBg, flFragment, flHighPriceAdContainer, innerRoot);
    }
    // Maps the missing id to its full resource name, e.g. one ending in id/fl_fragment, and
    // appends it to the decrypted prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decrypt("").concat(missingId));
  }
}
