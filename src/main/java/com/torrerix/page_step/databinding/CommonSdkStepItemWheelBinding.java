/*
 * Gives typed access to the wheel item layout: its root ConstraintLayout and one ImageView. Both
 * inflate overloads route into bind, which finds the child by id and builds an immutable holder. A
 * caller that already has the inflated view, such as a list item view, can skip inflation and call
 * bind directly.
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

public final class CommonSdkStepItemWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemWheel;

  private CommonSdkStepItemWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemWheel) {
    this.rootView = rootView;
    this.itemWheel = itemWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkStepItemWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepItemWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_sdk_step_item_wheel, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepItemWheelBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one goes into the exception.
    int id;
    missingId: {
      id = R.id.item_wheel;
      ImageView itemWheel = rootView.findViewById(id);
      if (itemWheel == null) {
        break missingId;
      }

      return new CommonSdkStepItemWheelBinding((ConstraintLayout) rootView, itemWheel);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
