/*
 * Holds the views of the common_sdk_fun_fragment_crash_red_packet layout: a chest image, an inner
 * content layout, a time text and a second text. Both inflate overloads converge on bind. bind
 * finds the four views by id in order and throws with the resource name of the first one missing.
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

import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkFunFragmentCrashRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chestImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvText;

  private CommonSdkFunFragmentCrashRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chestImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView timeText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.chestImage = chestImage;
    this.contentLayout = contentLayout;
    this.timeText = timeText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFunFragmentCrashRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunFragmentCrashRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the XML root's layout_ attributes be
    // resolved for that parent. The view is then added to parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.common_sdk_fun_fragment_crash_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunFragmentCrashRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chest_iv;
      ImageView chestImage = rootView.findViewById(id);
      if (chestImage == null) {
        break missingId;
      }

      // The lookup covers only this rootView and its descendants, so views with the same id
      // elsewhere in the window are not reached.
      id = R.id.layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // All four views are non-null at this point, so every NonNull field of the binding is
      // filled.
      return new CommonSdkFunFragmentCrashRedPacketBinding((ConstraintLayout) rootView, chestImage,
          contentLayout, timeText, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, which identifies the missing id in a stack
    // trace.
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
