/*
 * Holds nine child views of the jl_payment_sprint_dialog layout, whose root must be a FrameLayout.
 * It matches the retain dialog holder's children with an extra tvTime text view. inflate produces
 * the root and always finishes in bind, which resolves each id in a fixed sequence and throws at
 * the first one missing, so callers get either a fully populated holder or an exception.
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

public final class JlPaymentSprintDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final AppCompatImageView ivProgress;

  /**
   * A plain View field, so the packet id may be any view class in the layout.
   */
  @NonNull
  public final View packet;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvCurrentMoney;

  @NonNull
  public final AppCompatTextView tvLeave;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private JlPaymentSprintDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBtn,
      @NonNull AppCompatImageView ivProgress, @NonNull View packet,
      @NonNull AppCompatTextView tvBtn, @NonNull AppCompatTextView tvCurrentMoney,
      @NonNull AppCompatTextView tvLeave, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flBtn = flBtn;
    this.ivProgress = ivProgress;
    this.packet = packet;
    this.tvBtn = tvBtn;
    this.tvCurrentMoney = tvCurrentMoney;
    this.tvLeave = tvLeave;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlPaymentSprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlPaymentSprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of the parent; the optional attach
    // after it dereferences parent, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jl_payment_sprint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlPaymentSprintDialogBinding bind(@NonNull View rootView) {
    // Looks up each view by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and each one searches the
      // entire tree below rootView.
      id = R.id.fl_btn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      AppCompatImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.packet;
      View packet = rootView.findViewById(id);
      if (packet == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_current_money;
      AppCompatTextView tvCurrentMoney = rootView.findViewById(id);
      if (tvCurrentMoney == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      AppCompatTextView tvLeave = rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // tv_time is checked just before tv_title, so a layout missing both reports tv_time.
      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; a root of another type than FrameLayout throws
      // ClassCastException here.
      return new JlPaymentSprintDialogBinding((FrameLayout) rootView, flBtn, ivProgress, packet,
          tvBtn, tvCurrentMoney, tvLeave, tvMoney, tvTime, tvTitle);
    }
    // After the break, id is the resource that was not found, and its full package-qualified name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
