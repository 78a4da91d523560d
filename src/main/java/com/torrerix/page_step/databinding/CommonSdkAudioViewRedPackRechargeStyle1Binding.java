/*
 * Wraps the layout R.layout.common_sdk_audio_view_red_pack_recharge_style1 in an object holding
 * its root ConstraintLayout and seven child views as final fields. Both inflate overloads inflate
 * the layout detached and pass the root to bind. bind can also be called directly on a view tree
 * that already exists. bind looks up each child by id and throws at the first one it cannot find,
 * so a returned instance has every field set. The object keeps no other state and does not change
 * the views.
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
import com.torrerix.page_step.R;
import com.torrerix.page_step.view.ChargeImageView;

import unnamed.StringCipherUtil;

public final class CommonSdkAudioViewRedPackRechargeStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChargeImageView chargeIv;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final RoundConstraintLayout rechargeBg;

  @NonNull
  public final TextView rechargeCount;

  @NonNull
  public final ImageView rechargeIv;

  @NonNull
  public final TextView rechargeState;

  @NonNull
  public final TextView tv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * assigned once here and never replaced.
   */
  private CommonSdkAudioViewRedPackRechargeStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ChargeImageView chargeIv, @NonNull ImageView guideIv,
      @NonNull RoundConstraintLayout rechargeBg, @NonNull TextView rechargeCount,
      @NonNull ImageView rechargeIv, @NonNull TextView rechargeState, @NonNull TextView tv) {
    this.rootView = rootView;
    this.chargeIv = chargeIv;
    this.guideIv = guideIv;
    this.rechargeBg = rechargeBg;
    this.rechargeCount = rechargeCount;
    this.rechargeIv = rechargeIv;
    this.rechargeState = rechargeState;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CommonSdkAudioViewRedPackRechargeStyle1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and no parent is available to build its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkAudioViewRedPackRechargeStyle1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent; attaching happens next, and needs a non-null parent when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_sdk_audio_view_red_pack_recharge_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkAudioViewRedPackRechargeStyle1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.charge_iv;
      ChargeImageView chargeIv = rootView.findViewById(id);
      if (chargeIv == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIv = rootView.findViewById(id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.recharge_bg;
      RoundConstraintLayout rechargeBg = rootView.findViewById(id);
      if (rechargeBg == null) {
        break missingId;
      }

      id = R.id.recharge_count;
      TextView rechargeCount = rootView.findViewById(id);
      if (rechargeCount == null) {
        break missingId;
      }

      id = R.id.recharge_iv;
      ImageView rechargeIv = rootView.findViewById(id);
      if (rechargeIv == null) {
        break missingId;
      }

      id = R.id.recharge_state;
      TextView rechargeState = rootView.findViewById(id);
      if (rechargeState == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown; reaching this line means all seven lookups found a view.
      return new CommonSdkAudioViewRedPackRechargeStyle1Binding((ConstraintLayout) rootView,
          chargeIv, guideIv, rechargeBg, rechargeCount, rechargeIv, rechargeState, tv);
    }
    // Reached only through a break, so id still holds the lookup that failed: if charge_iv is
    // found but guide_iv is not, id is R.id.guide_iv and getResourceName turns it into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is what StringCipherUtil.encode returns for an empty string, followed by that
    // resource name.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
