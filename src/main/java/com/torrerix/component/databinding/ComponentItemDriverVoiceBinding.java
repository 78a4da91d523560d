/*
 * Binds the driver voice item layout, whose root is a RoundConstraintLayout, and exposes an icon,
 * a title and voiceContainer. bind looks up the three children in a fixed order: ivVoice, then
 * title, then voiceContainer. It builds the binding only when all three are found and reports the
 * first missing one by name in a NullPointerException. Unlike the driver-two binding, the
 * container here is looked up by id rather than taken from the root.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundConstraintLayout;

import unnamed.StringCipherUtil;

public final class ComponentItemDriverVoiceBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundConstraintLayout voiceContainer;

  private ComponentItemDriverVoiceBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivVoice, @NonNull TextView title,
      @NonNull RoundConstraintLayout voiceContainer) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.title = title;
    this.voiceContainer = voiceContainer;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemDriverVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemDriverVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters. The view is attached only below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.component_item_driver_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemDriverVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivVoice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voiceContainer;
      // findViewById also matches the root itself, so if the root layout carries this id,
      // voiceContainer and rootView are the same object.
      RoundConstraintLayout voiceContainer = rootView.findViewById(id);
      if (voiceContainer == null) {
        break missingId;
      }

      return new ComponentItemDriverVoiceBinding((RoundConstraintLayout) rootView, ivVoice, title,
          voiceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringCipherUtil.encode followed by the resource name of
    // whichever id was tried last.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
