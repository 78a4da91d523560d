/*
 * Binds the icon and text views of the baby_item_baby_plan_calendar layout. inflate creates the
 * layout and calls bind, which looks up item_iv and then item_tv. bind throws a
 * NullPointerException naming whichever id is missing first, so a returned binding has both fields
 * set.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;

import unnamed.StringCipherUtil;

public final class BabyItemBabyPlanCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  private BabyItemBabyPlanCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIcon, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyItemBabyPlanCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemBabyPlanCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baby_item_baby_plan_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemBabyPlanCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Other bindings here also look up the id item_iv, but in this layout the view only needs to
      // be an ImageView or a subclass of it.
      id = R.id.item_iv;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      return new BabyItemBabyPlanCalendarBinding((ConstraintLayout) rootView, itemIcon, itemText);
    }
    // If item_iv is missing, the lookup of item_tv is never attempted, so only the first missing
    // id is reported even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
