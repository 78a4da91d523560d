/*
 * Binds the jl_payment_amount_pay_dialog layout, exposing a background view, a FrameLayout button
 * container, a title image and five text views as final fields beside the FrameLayout root.
 * inflate builds the view tree and hands it to bind, which resolves each child by id and
 * constructs the binding only when every one is found. The first missing id ends binding with a
 * NullPointerException that names that id. The fields are assigned once in the private
 * constructor, so a binding keeps pointing at the views of the tree it was bound to.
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

public final class JlPaymentAmountPayDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvChannel;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvPlay;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvWechat;

  private JlPaymentAmountPayDialogBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull FrameLayout flBtn, @NonNull AppCompatImageView ivTitle,
      @NonNull AppCompatTextView tvChannel, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvPlay, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvWechat) {
    this.rootView = rootView;
    this.bg = bg;
    this.flBtn = flBtn;
    this.ivTitle = ivTitle;
    this.tvChannel = tvChannel;
    this.tvMoney = tvMoney;
    this.tvPlay = tvPlay;
    this.tvState = tvState;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlPaymentAmountPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlPaymentAmountPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jl_payment_amount_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlPaymentAmountPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, and a break leaves id on the missing view. For example, if
    // tv_money is absent, bg, fl_btn, iv_title and tv_channel are found and the message names
    // tv_money.
    missingId: {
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

      id = R.id.tv_channel;
      AppCompatTextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_play;
      AppCompatTextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      AppCompatTextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException after all lookups succeed.
      return new JlPaymentAmountPayDialogBinding((FrameLayout) rootView, bg, flBtn, ivTitle,
          tvChannel, tvMoney, tvPlay, tvState, tvWechat);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
