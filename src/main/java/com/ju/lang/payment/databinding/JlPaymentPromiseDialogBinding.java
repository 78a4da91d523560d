/*
 * Holds the views of the jl_payment_promise_dialog layout, whose root must be a ConstraintLayout
 * with one Lottie animation child. Both inflate overloads inflate the layout and pass its root to
 * bind, which finds that child by id and either builds the holder or throws.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlPaymentPromiseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavAni;

  private JlPaymentPromiseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavAni) {
    this.rootView = rootView;
    this.lavAni = lavAni;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlPaymentPromiseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlPaymentPromiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; attaching, when requested, happens on the next lines and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.jl_payment_promise_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlPaymentPromiseDialogBinding bind(@NonNull View rootView) {
    // Looks up each view by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lav_ani;
      LottieAnimationView lavAni = rootView.findViewById(id);
      if (lavAni == null) {
        break missingId;
      }

      return new JlPaymentPromiseDialogBinding((ConstraintLayout) rootView, lavAni);
    }
    // Breaking out of the labelled block leaves id set to the lookup that failed, here always
    // lav_ani.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
