/*
 * Binds the jl_payment_banner_dialog layout, whose root is a ConstraintLayout, to a Lottie
 * animation view and a message text view. inflate creates the tree, and bind resolves the two
 * children by id. bind returns the binding when both exist and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlPaymentBannerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavAni;

  @NonNull
  public final AppCompatTextView tvMsg;

  private JlPaymentBannerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavAni, @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.lavAni = lavAni;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlPaymentBannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlPaymentBannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and addView attaches the root afterwards, so the
    // returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.jl_payment_banner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlPaymentBannerDialogBinding bind(@NonNull View rootView) {
    int id;
    // lav_ani is checked before tv_msg, so if both are absent only lav_ani is reported.
    missingId: {
      id = R.id.lav_ani;
      LottieAnimationView lavAni = rootView.findViewById(id);
      if (lavAni == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; getRoot returns the same typed
      // reference.
      return new JlPaymentBannerDialogBinding((ConstraintLayout) rootView, lavAni, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
