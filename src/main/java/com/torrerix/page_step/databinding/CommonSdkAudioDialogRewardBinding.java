/*
 * Gives typed access to the six views of the reward dialog layout: two RoundTextViews, three
 * ImageViews and one TextView. inflate builds R.layout.common_sdk_audio_dialog_reward and passes
 * its root to bind. bind looks up each view and either returns a binding with all fields set or
 * throws a NullPointerException naming the missing id.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkAudioDialogRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView breaks;

  @NonNull
  public final RoundTextView continues;

  @NonNull
  public final ImageView finishIv;

  @NonNull
  public final ImageView lightBg;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final ImageView tvLightBg;

  /**
   * The constructor is private, so every instance comes from bind with all six references already
   * checked as non-null.
   */
  private CommonSdkAudioDialogRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView breaks, @NonNull RoundTextView continues, @NonNull ImageView finishIv,
      @NonNull ImageView lightBg, @NonNull TextView rewardTv, @NonNull ImageView tvLightBg) {
    this.rootView = rootView;
    this.breaks = breaks;
    this.continues = continues;
    this.finishIv = finishIv;
    this.lightBg = lightBg;
    this.rewardTv = rewardTv;
    this.tvLightBg = tvLightBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkAudioDialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is left detached for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkAudioDialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_sdk_audio_dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkAudioDialogRewardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. Only the
    // first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.breaks;
      RoundTextView breaks = rootView.findViewById(id);
      if (breaks == null) {
        break missingId;
      }

      id = R.id.continues;
      RoundTextView continues = rootView.findViewById(id);
      if (continues == null) {
        break missingId;
      }

      id = R.id.finish_iv;
      ImageView finishIv = rootView.findViewById(id);
      if (finishIv == null) {
        break missingId;
      }

      id = R.id.light_bg;
      ImageView lightBg = rootView.findViewById(id);
      if (lightBg == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = rootView.findViewById(id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.tv_light_bg;
      // tv_light_bg is the last check, and passing it is what lets control reach the return below
      // instead of the throw.
      ImageView tvLightBg = rootView.findViewById(id);
      if (tvLightBg == null) {
        break missingId;
      }

      return new CommonSdkAudioDialogRewardBinding((ConstraintLayout) rootView, breaks, continues,
          finishIv, lightBg, rewardTv, tvLightBg);
    }
    // This line is reached only through a break. getResourceName expands the int id to its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
