/*
 * Gives typed access to the payouts tab layout: seven children, including a RedPacketFlyView, a
 * RoundConstraintLayout and a RoundTextView, under a ConstraintLayout root. Both inflate overloads
 * produce the view tree and hand it to bind. bind resolves the children in declaration order and
 * either returns a holder with every field set, or throws for the first id it cannot find. The
 * layout field here is a RoundConstraintLayout, unlike the plain ConstraintLayout of the same id
 * in the step fragment binding, because each layout resolves its own view at that id.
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
import com.torrerix.page_step.view.RedPacketFlyView;

import unnamed.StringCipherUtil;

public final class CommonSdkViewTabPayoutsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTips;

  @NonNull
  public final RoundTextView crashOut;

  @NonNull
  public final ImageView customer;

  @NonNull
  public final RedPacketFlyView flyView;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView redPackIv;

  private CommonSdkViewTabPayoutsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTips, @NonNull RoundTextView crashOut, @NonNull ImageView customer,
      @NonNull RedPacketFlyView flyView, @NonNull RoundConstraintLayout layout,
      @NonNull TextView money, @NonNull ImageView redPackIv) {
    this.rootView = rootView;
    this.addTips = addTips;
    this.crashOut = crashOut;
    this.customer = customer;
    this.flyView = flyView;
    this.layout = layout;
    this.money = money;
    this.redPackIv = redPackIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkViewTabPayoutsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkViewTabPayoutsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root view; passing parent still gives that
    // root the container's layout params. This matters because the attach step below is done by
    // hand.
    View root = inflater.inflate(R.layout.common_sdk_view_tab_payouts_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkViewTabPayoutsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one goes into the exception.
    int id;
    missingId: {
      id = R.id.add_tips;
      TextView addTips = rootView.findViewById(id);
      if (addTips == null) {
        break missingId;
      }

      id = R.id.crash_out;
      RoundTextView crashOut = rootView.findViewById(id);
      if (crashOut == null) {
        break missingId;
      }

      id = R.id.customer;
      ImageView customer = rootView.findViewById(id);
      if (customer == null) {
        break missingId;
      }

      // The id names mix styles (flyView, redPack_iv, add_tips), so each lookup must use exactly
      // the R.id constant defined for it in the layout.
      id = R.id.flyView;
      RedPacketFlyView flyView = rootView.findViewById(id);
      if (flyView == null) {
        break missingId;
      }

      id = R.id.layout;
      // If the view with this id is not a RoundConstraintLayout, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.redPack_iv;
      ImageView redPackIv = rootView.findViewById(id);
      if (redPackIv == null) {
        break missingId;
      }

      // All seven references are non-null at this point, since every lookup before it either
      // succeeded or broke out to the throw below.
      return new CommonSdkViewTabPayoutsFragmentBinding((ConstraintLayout) rootView, addTips,
          crashOut, customer, flyView, layout, money, redPackIv);
    }
    // getResourceName turns the last tried id into its full resource name. For example, if money
    // is missing, the lookups before it succeed and the message ends with id/money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
