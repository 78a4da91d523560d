/*
 * Binds the jl_payment_get_money_dialog layout, holding a button container FrameLayout, close and
 * packet images, and a button text view next to the FrameLayout root. inflate creates the tree and
 * passes it to bind, which resolves the four children by id and fails fast on the first one
 * absent. Callers that already hold the inflated view can call bind directly.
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

public final class JlPaymentGetMoneyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPacket;

  @NonNull
  public final AppCompatTextView tvBtn;

  private JlPaymentGetMoneyDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBtn,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPacket,
      @NonNull AppCompatTextView tvBtn) {
    this.rootView = rootView;
    this.flBtn = flBtn;
    this.ivClose = ivClose;
    this.ivPacket = ivPacket;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlPaymentGetMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlPaymentGetMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jl_payment_get_money_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlPaymentGetMoneyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go fl_btn, iv_close, iv_packet, tv_btn. For example, with iv_packet missing, the
    // break leaves id at iv_packet and tv_btn is never looked up.
    missingId: {
      id = R.id.fl_btn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_packet;
      AppCompatImageView ivPacket = rootView.findViewById(id);
      if (ivPacket == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets the fields be
      // @NonNull; the root itself must be a FrameLayout for the cast.
      return new JlPaymentGetMoneyDialogBinding((FrameLayout) rootView, flBtn, ivClose, ivPacket,
          tvBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
