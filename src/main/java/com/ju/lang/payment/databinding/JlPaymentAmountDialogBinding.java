/*
 * Wraps the jl_payment_amount_dialog layout: it inflates the layout, looks up two Lottie animation
 * views, a subtitle view and a text view by id, and keeps them in final fields together with the
 * FrameLayout root. Callers either use inflate, which calls bind, or call bind directly on a view
 * they already inflated. Either path yields a binding only when all four child views are present;
 * otherwise bind throws.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.lang.page.payment.view.TorreRixPaymentSubtitleView;
import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlPaymentAmountDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView aniPacket;

  @NonNull
  public final LottieAnimationView aniPacketEnter;

  @NonNull
  public final TorreRixPaymentSubtitleView svMsg;

  @NonNull
  public final AppCompatTextView tvSecond;

  private JlPaymentAmountDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView aniPacket, @NonNull LottieAnimationView aniPacketEnter,
      @NonNull TorreRixPaymentSubtitleView svMsg, @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.aniPacket = aniPacket;
    this.aniPacketEnter = aniPacketEnter;
    this.svMsg = svMsg;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlPaymentAmountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlPaymentAmountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the returned root is the layout's own root, not the parent. The parent must be
    // non-null whenever attachToParent is true, since addView below is called on it.
    View root = inflater.inflate(R.layout.jl_payment_amount_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlPaymentAmountDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this labeled block leaves id naming the
    // first missing view. The views are checked in the order ani_packet, ani_packet_enter, sv_msg,
    // tv_second.
    missingId: {
      id = R.id.ani_packet;
      LottieAnimationView aniPacket = rootView.findViewById(id);
      if (aniPacket == null) {
        break missingId;
      }

      id = R.id.ani_packet_enter;
      LottieAnimationView aniPacketEnter = rootView.findViewById(id);
      if (aniPacketEnter == null) {
        break missingId;
      }

      id = R.id.sv_msg;
      TorreRixPaymentSubtitleView svMsg = rootView.findViewById(id);
      if (svMsg == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      return new JlPaymentAmountDialogBinding((FrameLayout) rootView, aniPacket, aniPacketEnter,
          svMsg, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
