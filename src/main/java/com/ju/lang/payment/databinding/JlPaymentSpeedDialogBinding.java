/*
 * Holds seven child views of the jl_payment_speed_dialog layout, whose root must be a FrameLayout.
 * inflate builds the view tree, adds it to a parent only when asked, and hands the root to bind;
 * bind resolves the children in declaration order and either constructs the holder or throws at
 * the first id it cannot find.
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

public final class JlPaymentSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so the bg lookup accepts whatever view class the layout uses for that
   * id.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvSend;

  private JlPaymentSpeedDialogBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull FrameLayout flBtn, @NonNull AppCompatImageView ivTitle,
      @NonNull AppCompatTextView tvBtn, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvPay, @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.bg = bg;
    this.flBtn = flBtn;
    this.ivTitle = ivTitle;
    this.tvBtn = tvBtn;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlPaymentSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlPaymentSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root that bind
    // casts; attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.jl_payment_speed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlPaymentSpeedDialogBinding bind(@NonNull View rootView) {
    // Looks up each view by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // bg is checked first, so if it and a later view are both missing, only bg is reported.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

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

      id = R.id.tv_money;
      AppCompatTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      AppCompatTextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // All seven views exist at this point; the cast still requires the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new JlPaymentSpeedDialogBinding((FrameLayout) rootView, bg, flBtn, ivTitle, tvBtn,
          tvMoney, tvPay, tvSend);
    }
    // id holds the value from the last assignment before the break, e.g. R.id.tv_pay when bg,
    // fl_btn, iv_title, tv_btn and tv_money were found but tv_pay was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
