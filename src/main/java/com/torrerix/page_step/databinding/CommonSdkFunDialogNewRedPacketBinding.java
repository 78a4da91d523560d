/*
 * Binds the common_sdk_fun_dialog_new_red_packet layout, in which every bound child is an
 * ImageView: a close image, the red packet image, a reward button and two top images. The inflate
 * overloads produce the view and pass it to bind. bind checks the five ids in a fixed order and
 * stops at the first one missing. Otherwise it returns a binding whose root is the
 * ConstraintLayout it was given.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkFunDialogNewRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView redPacketImage;

  /**
   * Typed as an ImageView even though it is bound from reward_bt, so only ImageView methods are
   * available on it.
   */
  @NonNull
  public final ImageView rewardButton;

  @NonNull
  public final ImageView topImage1;

  @NonNull
  public final ImageView topImage2;

  private CommonSdkFunDialogNewRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView redPacketImage,
      @NonNull ImageView rewardButton, @NonNull ImageView topImage1, @NonNull ImageView topImage2) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.redPacketImage = redPacketImage;
    this.rewardButton = rewardButton;
    this.topImage1 = topImage1;
    this.topImage2 = topImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFunDialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; without a parent, the layout_ attributes
    // of the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunDialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_sdk_fun_dialog_new_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunDialogNewRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with a single
    // break, while id records which lookup failed.
    missingId: {
      id = R.id.close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.red_packet_iv;
      ImageView redPacketImage = rootView.findViewById(id);
      if (redPacketImage == null) {
        break missingId;
      }

      id = R.id.reward_bt;
      ImageView rewardButton = rootView.findViewById(id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.top_iv1;
      ImageView topImage1 = rootView.findViewById(id);
      if (topImage1 == null) {
        break missingId;
      }

      id = R.id.top_iv2;
      ImageView topImage2 = rootView.findViewById(id);
      if (topImage2 == null) {
        break missingId;
      }

      return new CommonSdkFunDialogNewRedPacketBinding((ConstraintLayout) rootView, closeImage,
          redPacketImage, rewardButton, topImage1, topImage2);
    }
    // For instance, if top_iv1 is absent, close, red_packet_iv and reward_bt have already matched.
    // The message then names top_iv1, and top_iv2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
