/*
 * Binds the views of the common_sdk_step_dialog_auto_redpack layout into one object. Its thirteen
 * public fields point at child views, and getRoot returns the ConstraintLayout at the top of the
 * tree. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and builds the object only when every one is found; otherwise it
 * throws a NullPointerException naming the first id that was not found. Callers can also call bind
 * directly on a tree that was inflated elsewhere.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkStepDialogAutoRedpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountDetail;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView doubleMoney;

  @NonNull
  public final RoundTextView doubleTv;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundTextView payouts;

  @NonNull
  public final ImageView redPackIcon;

  @NonNull
  public final TextView redPackTv;

  @NonNull
  public final ImageView weixinIcon;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private CommonSdkStepDialogAutoRedpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull TextView accountDetail, @NonNull View border,
      @NonNull ImageView close, @NonNull TextView countTv, @NonNull TextView doubleMoney,
      @NonNull RoundTextView doubleTv, @NonNull ImageView guideIv,
      @NonNull RoundConstraintLayout layout, @NonNull RoundTextView payouts,
      @NonNull ImageView redPackIcon, @NonNull TextView redPackTv, @NonNull ImageView weixinIcon) {
    this.root = rootView;
    this.account = account;
    this.accountDetail = accountDetail;
    this.border = border;
    this.close = close;
    this.countTv = countTv;
    this.doubleMoney = doubleMoney;
    this.doubleTv = doubleTv;
    this.guideIv = guideIv;
    this.layout = layout;
    this.payouts = payouts;
    this.redPackIcon = redPackIcon;
    this.redPackTv = redPackTv;
    this.weixinIcon = weixinIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkStepDialogAutoRedpackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogAutoRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached so that it is attached below only when asked.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_auto_redpack, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogAutoRedpackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.account;
      // findViewById searches rootView and all of its descendants, so a view with this id anywhere
      // in the tree passes the check.
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_detail;
      TextView accountDetail = rootView.findViewById(id);
      if (accountDetail == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.double_money;
      TextView doubleMoney = rootView.findViewById(id);
      if (doubleMoney == null) {
        break missingId;
      }

      id = R.id.double_tv;
      RoundTextView doubleTv = rootView.findViewById(id);
      if (doubleTv == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIv = rootView.findViewById(id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.payouts;
      RoundTextView payouts = rootView.findViewById(id);
      if (payouts == null) {
        break missingId;
      }

      id = R.id.redPack_icon;
      ImageView redPackIcon = rootView.findViewById(id);
      if (redPackIcon == null) {
        break missingId;
      }

      id = R.id.redPack_tv;
      TextView redPackTv = rootView.findViewById(id);
      if (redPackTv == null) {
        break missingId;
      }

      id = R.id.weixin_icon;
      ImageView weixinIcon = rootView.findViewById(id);
      if (weixinIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child id was found.
      return new CommonSdkStepDialogAutoRedpackBinding((ConstraintLayout) rootView, account,
          accountDetail, border, close, countTv, doubleMoney, doubleTv, guideIv, layout, payouts,
          redPackIcon, redPackTv, weixinIcon);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one;
    // getResourceName returns a package:type/entry name and throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so a layout lacking R.id.border gives a message
    // ending in id/border.
    throw new NullPointerException(StringCipherUtil.decrypt("").concat(missingId));
  }
}
