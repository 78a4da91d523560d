/*
 * Collects the child views of the R.layout.jl_wx_wallet_dialog layout into one object, so callers
 * reach them through typed final fields instead of calling findViewById themselves. Both inflate
 * overloads inflate the layout and pass its root to bind. bind can also be called directly on a
 * root that was inflated elsewhere. It looks up each child id in a fixed order and calls the
 * private constructor only after every lookup has succeeded. The first id that cannot be found
 * ends the lookup with a NullPointerException naming that resource, so bind never returns a partly
 * filled binding.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlWxWalletDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public field names differ from the ids and constructor parameters (cl_notified,
   * clNotified, notifiedLayout), so match them through the order in which the constructor assigns
   * them.
   */
  @NonNull
  public final ConstraintLayout notifiedLayout;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView chargeText;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final AppCompatTextView moneyValueText;

  @NonNull
  public final AppCompatTextView msgText;

  @NonNull
  public final AppCompatTextView serviceText;

  @NonNull
  public final AppCompatTextView txText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * and passes the views in this parameter order.
   */
  private JlWxWalletDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotified, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvCharge, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvMoneyValue, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvService, @NonNull AppCompatTextView tvTx) {
    this.rootView = rootView;
    this.notifiedLayout = clNotified;
    this.logoImage = ivLogo;
    this.chargeText = tvCharge;
    this.moneyText = tvMoney;
    this.moneyValueText = tvMoneyValue;
    this.msgText = tvMsg;
    this.serviceText = tvService;
    this.txText = tvTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlWxWalletDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlWxWalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent is still passed so the
    // root's layout params come from it, and attaching happens separately below so that bind gets
    // the inflated root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.jl_wx_wallet_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlWxWalletDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; for example, if tv_money is missing, cl_notified, iv_logo and tv_charge have already
    // passed and the exception names tv_money.
    missingId: {
      id = R.id.cl_notified;
      ConstraintLayout clNotified = rootView.findViewById(id);
      if (clNotified == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      AppCompatTextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      AppCompatTextView tvMoneyValue = rootView.findViewById(id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_service;
      AppCompatTextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_tx;
      AppCompatTextView tvTx = rootView.findViewById(id);
      if (tvTx == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new JlWxWalletDialogBinding((ConstraintLayout) rootView, clNotified, ivLogo, tvCharge,
          tvMoney, tvMoneyValue, tvMsg, tvService, tvTx);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which forms
    // the end of the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decode("").concat(resourceName));
  }
}
