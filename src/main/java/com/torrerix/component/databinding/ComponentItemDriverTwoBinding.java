/*
 * Binds the second driver item layout, whose LinearLayout root also serves as driverTwoContainer,
 * along with an icon and a title view. Both inflate overloads end in bind. bind takes the
 * container straight from the root and looks up only ivIcon and tvTitle, so getRoot and
 * driverTwoContainer return the same object.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCipherUtil;

public final class ComponentItemDriverTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; it is set from the root and never found by a lookup.
   */
  @NonNull
  public final LinearLayout driverTwoContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ComponentItemDriverTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout driverTwoContainer, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.driverTwoContainer = driverTwoContainer;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemDriverTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemDriverTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new layout itself, which is what bind needs; parent,
    // when given, only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.component_item_driver_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemDriverTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the container.
      LinearLayout driverTwoContainer = (LinearLayout) rootView;

      // The cast just above runs before any lookup, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-id NullPointerException.
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentItemDriverTwoBinding((LinearLayout) rootView, driverTwoContainer, ivIcon,
          tvTitle);
    }
    // id still holds whichever of ivIcon or tvTitle was tried last, so the message names the first
    // one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
