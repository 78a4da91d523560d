/*
 * Gives typed access to the red_bag_pick_item layout, whose root is a DoubleSidedCard holding two
 * ImageViews. bind looks up both images by id and throws a NullPointerException naming the first
 * missing one. The card needs no lookup because it is the root itself, so it is exposed both
 * through getRoot() and as the sidedCard field.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.DoubleSidedCard;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class RedBagPickItemBinding implements ViewBinding {
  @NonNull
  private final DoubleSidedCard rootView;

  @NonNull
  public final ImageView picOff;

  @NonNull
  public final ImageView picOn;

  @NonNull
  public final DoubleSidedCard sidedCard;

  private RedBagPickItemBinding(@NonNull DoubleSidedCard rootView, @NonNull ImageView picOff,
      @NonNull ImageView picOn, @NonNull DoubleSidedCard sidedCard) {
    this.rootView = rootView;
    this.picOff = picOff;
    this.picOn = picOn;
    this.sidedCard = sidedCard;
  }

  @Override
  @NonNull
  public DoubleSidedCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RedBagPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedBagPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; when attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.red_bag_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedBagPickItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pic_off;
      ImageView picOff = rootView.findViewById(id);
      if (picOff == null) {
        break missingId;
      }

      id = R.id.pic_on;
      ImageView picOn = rootView.findViewById(id);
      if (picOn == null) {
        break missingId;
      }

      // The root view doubles as the sidedCard field. Both casts require the layout's root to be a
      // DoubleSidedCard, or a ClassCastException is thrown.
      DoubleSidedCard sidedCard = (DoubleSidedCard) rootView;

      return new RedBagPickItemBinding((DoubleSidedCard) rootView, picOff, picOn, sidedCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
