/*
 * Binds the jl_payment_fail_dialog layout, a FrameLayout root holding a title image and a text
 * view used as tvBtn. bind looks up iv_title, then tv_btn, and constructs the binding only if both
 * are found; inflate inflates the layout and delegates to bind.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlPaymentFailDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvBtn;

  private JlPaymentFailDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivTitle, @NonNull AppCompatTextView tvBtn) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlPaymentFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlPaymentFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's root; attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jl_payment_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlPaymentFailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title;
      AppCompatImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      return new JlPaymentFailDialogBinding((FrameLayout) rootView, ivTitle, tvBtn);
    }
    // Reached only when a lookup breaks out; id then holds iv_title or tv_btn, whichever was
    // missing first, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
