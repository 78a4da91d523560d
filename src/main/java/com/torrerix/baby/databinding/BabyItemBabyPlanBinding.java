/*
 * Holds typed references to the background image, icon, title, content and date views of the
 * baby_item_baby_plan layout. inflate creates the layout and passes its root to bind, which looks
 * the five ids up in order. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id, so callers never see a partly filled binding.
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
import com.torrerix.component.view.RoundImageView;

import unnamed.StringCipherUtil;

public final class BabyItemBabyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemBackground;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  private BabyItemBabyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemBackground, @NonNull TextView itemContent,
      @NonNull TextView itemDate, @NonNull ImageView itemIcon, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemBackground = itemBackground;
    this.itemContent = itemContent;
    this.itemDate = itemDate;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyItemBabyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemBabyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baby_item_baby_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemBabyPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from their ids here: itemBackground comes from item_bg_iv, and itemIcon
      // below comes from item_iv. The result of findViewById is cast to the declared type, so the
      // view with item_bg_iv must be a RoundImageView or this assignment throws
      // ClassCastException.
      id = R.id.item_bg_iv;
      RoundImageView itemBackground = rootView.findViewById(id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = rootView.findViewById(id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_iv;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new BabyItemBabyPlanBinding((ConstraintLayout) rootView, itemBackground, itemContent,
          itemDate, itemIcon, itemTitle);
    }
    // This line is reached only through a break, so id is always the id of a child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
