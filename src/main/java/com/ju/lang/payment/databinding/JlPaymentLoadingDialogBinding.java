/*
 * Binds the jl_payment_loading_dialog layout, a ConstraintLayout root with one image view,
 * iv_loading. With a single child there is no labeled block: bind checks the one lookup directly
 * and either throws or returns the binding.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlPaymentLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  private JlPaymentLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlPaymentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlPaymentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView attaches the root and requires
    // the parent to be non-null.
    View root = inflater.inflate(R.layout.jl_payment_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlPaymentLoadingDialogBinding bind(@NonNull View rootView) {
    // If iv_loading is not in the tree, the NullPointerException message is the encode call's
    // result followed by the id's resource name.
    int id = R.id.iv_loading;
    AppCompatImageView ivLoading = rootView.findViewById(id);
    if (ivLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
    }

    return new JlPaymentLoadingDialogBinding((ConstraintLayout) rootView, ivLoading);
  }
}
