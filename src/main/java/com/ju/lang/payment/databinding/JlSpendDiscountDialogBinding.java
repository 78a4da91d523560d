/*
 * Wraps the spend-discount dialog layout, whose outer view is a LinearLayoutCompat, and exposes a
 * button frame, one image view and six text views as final fields. Inflating and binding both
 * finish in bind, which searches the tree for eight ids in a fixed order and constructs the
 * instance only once all of them are found. The fields are final, so a binding keeps pointing at
 * the same views it was built with.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlSpendDiscountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final AppCompatImageView ivLiantong;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvPayType;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes only non-null views
   * found under the same root.
   */
  private JlSpendDiscountDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flBtn, @NonNull AppCompatImageView ivLiantong,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvBtn,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvPayType, @NonNull AppCompatTextView tvPrice) {
    this.root = rootView;
    this.flBtn = flBtn;
    this.ivLiantong = ivLiantong;
    this.tvAccount = tvAccount;
    this.tvBtn = tvBtn;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static JlSpendDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached; the caller is expected to hand getRoot to whatever displays
    // the dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlSpendDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params during inflation; the actual add is left to
    // the branch below so that it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.jl_spend_discount_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlSpendDiscountDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent: with both
      // fl_btn and tv_price missing, the message names fl_btn, because the first break leaves the
      // block.
      id = R.id.fl_btn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.iv_liantong;
      AppCompatImageView ivLiantong = rootView.findViewById(id);
      if (ivLiantong == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      AppCompatTextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's outer LinearLayoutCompat; passing an inner
      // view raises ClassCastException even if all eight ids resolve beneath it.
      return new JlSpendDiscountDialogBinding((LinearLayoutCompat) rootView, flBtn, ivLiantong,
          tvAccount, tvBtn, tvDate, tvMoney, tvPayType, tvPrice);
    }
    // Only a break reaches this line, so id is always the last id assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
