/*
 * Wraps one sign-in day row: bind finds its day label and two image views in order and returns an
 * immutable holder, or throws naming the first missing id. The sign-in screen binding calls bind
 * on each of its seven included rows, while inflate serves standalone use.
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

public final class CommonSdkFunIncludeSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView redPackIv;

  @NonNull
  public final ImageView signBg;

  private CommonSdkFunIncludeSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView day, @NonNull ImageView redPackIv, @NonNull ImageView signBg) {
    this.rootView = rootView;
    this.day = day;
    this.redPackIv = redPackIv;
    this.signBg = signBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFunIncludeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunIncludeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row's own root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.common_sdk_fun_include_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunIncludeSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      // The same id exists in the floating red-packet layout; the lookup is scoped to rootView, so
      // each row finds only its own image.
      id = R.id.red_pack_iv;
      ImageView redPackIv = rootView.findViewById(id);
      if (redPackIv == null) {
        break missingId;
      }

      id = R.id.sign_bg;
      ImageView signBg = rootView.findViewById(id);
      if (signBg == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout, else ClassCastException.
      return new CommonSdkFunIncludeSignInBinding((ConstraintLayout) rootView, day, redPackIv,
          signBg);
    }
    // The break leaves id at the first missing view, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
