/*
 * Wraps the floating red-packet layout in a typed holder. inflate parses the layout and hands its
 * root to bind, which finds the one image view. bind then returns an immutable instance holding
 * the root and the image, or throws if the image is absent.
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

public final class CommonSdkFunFragmentFloatingRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView redPackIv;

  private CommonSdkFunFragmentFloatingRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView redPackIv) {
    this.rootView = rootView;
    this.redPackIv = redPackIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFunFragmentFloatingRedPacketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunFragmentFloatingRedPacketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent; the
    // parent only lends layout parameters, and attaching happens below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_sdk_fun_fragment_floating_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunFragmentFloatingRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.red_pack_iv;
      ImageView redPackIv = rootView.findViewById(id);
      if (redPackIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CommonSdkFunFragmentFloatingRedPacketBinding((ConstraintLayout) rootView,
          redPackIv);
    }
    // Reached only through the break; the exception message ends with the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
