/*
 * Wraps the walk_easily_drink_item layout, whose root view is itself an ImageView, so no child
 * lookup is done. Both inflate methods end in bind, which checks for null and casts the root.
 * rootView and walkEasilyItemImg refer to the same object.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCipherUtil;

public final class WalkEasilyDrinkItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView walkEasilyItemImg;

  private WalkEasilyDrinkItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView walkEasilyItemImg) {
    this.rootView = rootView;
    this.walkEasilyItemImg = walkEasilyItemImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkEasilyDrinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkEasilyDrinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching to the parent is done below when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.walk_easily_drink_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkEasilyDrinkItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here, even though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException(StringCipherUtil.encode(""));
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    ImageView walkEasilyItemImg = (ImageView) rootView;

    return new WalkEasilyDrinkItemBinding((ImageView) rootView, walkEasilyItemImg);
  }
}
