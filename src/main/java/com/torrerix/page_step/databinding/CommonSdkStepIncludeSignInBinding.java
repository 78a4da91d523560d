/*
 * Binds the three child views of the common_sdk_step_include_sign_in layout, whose root is a
 * RoundConstraintLayout. inflate creates the tree and passes it to bind, while bind alone works on
 * an existing tree. Lookups stop at the first absent id and throw, so a returned binding has every
 * field non-null.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkStepIncludeSignInBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView redPacket;

  @NonNull
  public final ImageView signInBg;

  private CommonSdkStepIncludeSignInBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView day, @NonNull ImageView redPacket, @NonNull ImageView signInBg) {
    this.rootView = rootView;
    this.day = day;
    this.redPacket = redPacket;
    this.signInBg = signInBg;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkStepIncludeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepIncludeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater: with true it would return parent, and bind
    // would search the wrong view. Parent here only supplies layout params for the root.
    View root = inflater.inflate(R.layout.common_sdk_step_include_sign_in, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepIncludeSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.red_packet;
      ImageView redPacket = rootView.findViewById(id);
      if (redPacket == null) {
        break missingId;
      }

      id = R.id.sign_in_bg;
      ImageView signInBg = rootView.findViewById(id);
      if (signInBg == null) {
        break missingId;
      }

      // Cast after all three lookups succeed; a root of any other type throws a ClassCastException
      // here.
      return new CommonSdkStepIncludeSignInBinding((RoundConstraintLayout) rootView, day,
          redPacket, signInBg);
    }
    // Resolves the id to its package:type/entry name; this throws Resources.NotFoundException if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
