/*
 * Binds the baby_item_luckybb_add layout, whose root is itself a RoundConstraintLayout containing
 * an ImageView under itemAdd. The root is exposed twice, through getRoot and through
 * addRootLayout, and both refer to the same object. bind checks only for itemAdd, since the other
 * reference needs no lookup.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;

import unnamed.StringCipherUtil;

public final class BabyItemLuckybbAddBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, set from the cast root in bind rather than from a findViewById
   * lookup.
   */
  @NonNull
  public final RoundConstraintLayout addRootLayout;

  @NonNull
  public final ImageView itemAddView;

  private BabyItemLuckybbAddBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout addRoot, @NonNull ImageView itemAdd) {
    this.rootLayout = rootView;
    this.addRootLayout = addRoot;
    this.itemAddView = itemAdd;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BabyItemLuckybbAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemLuckybbAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baby_item_luckybb_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemLuckybbAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before itemAdd is searched for.
      RoundConstraintLayout addRoot = (RoundConstraintLayout) rootView;

      id = R.id.itemAdd;
      ImageView itemAdd = rootView.findViewById(id);
      if (itemAdd == null) {
        break missingId;
      }

      return new BabyItemLuckybbAddBinding((RoundConstraintLayout) rootView, addRoot, itemAdd);
    }
    // Only itemAdd can be missing here, as the root is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
            .concat(missingId));
  }
}
