/*
 * Binds the baby_item_luckybb layout: a RoundConstraintLayout root holding a single ImageView
 * under the id itemPhoto. inflate produces the view tree and bind pulls out that one child. It
 * returns the binding, or throws NullPointerException with the resource name of itemPhoto when
 * that child is absent.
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

public final class BabyItemLuckybbBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootLayout;

  /**
   * Found with findViewById on the root, so it may sit at any depth below the root, not only as a
   * direct child.
   */
  @NonNull
  public final ImageView itemPhotoView;

  private BabyItemLuckybbBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView itemPhoto) {
    this.rootLayout = rootView;
    this.itemPhotoView = itemPhoto;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BabyItemLuckybbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemLuckybbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView, not by the inflater, so a caller passing true must also
    // pass a parent.
    View root = inflater.inflate(R.layout.baby_item_luckybb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemLuckybbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.itemPhoto;
      ImageView itemPhoto = rootView.findViewById(id);
      if (itemPhoto == null) {
        break missingId;
      }

      return new BabyItemLuckybbBinding((RoundConstraintLayout) rootView, itemPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
            .concat(missingId));
  }
}
