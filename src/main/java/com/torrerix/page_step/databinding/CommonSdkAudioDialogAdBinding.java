/*
 * Holds references to the five views of the ad dialog layout, filled in once by bind after inflate
 * builds R.layout.common_sdk_audio_dialog_ad. Both inflate overloads end in bind, which either
 * returns a complete binding or throws a NullPointerException naming the first id that is missing.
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

public final class CommonSdkAudioDialogAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout adLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final RoundTextView reward;

  @NonNull
  public final TextView tips;

  private CommonSdkAudioDialogAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout adLayout, @NonNull TextView cancel, @NonNull ImageView playIv,
      @NonNull RoundTextView reward, @NonNull TextView tips) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.cancel = cancel;
    this.playIv = playIv;
    this.reward = reward;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkAudioDialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkAudioDialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent while
    // keeping the returned view the inflated root. Attaching happens only on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_sdk_audio_dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkAudioDialogAdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups check ad_layout, cancel, play_iv, reward and tips in that order. Any null breaks
    // out of the block with id still set to the failing lookup.
    missingId: {
      id = R.id.ad_layout;
      RoundConstraintLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.reward;
      RoundTextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all lookups succeed.
      return new CommonSdkAudioDialogAdBinding((ConstraintLayout) rootView, adLayout, cancel,
          playIv, reward, tips);
    }
    // For example, if reward is missing, id is R.id.reward here and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
