/*
 * Binds the four child views of the baby_item_adapter_baby_util layout, whose root is a
 * FrameLayout. inflate builds the layout, attaching it only when asked, and delegates to bind.
 * bind checks count, danwei, image and name in that order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;

import unnamed.StringCipherUtil;

public final class BabyItemAdapterBabyUtilBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView unit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private BabyItemAdapterBabyUtilBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
      @NonNull TextView unit, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.count = count;
    this.unit = unit;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyItemAdapterBabyUtilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemAdapterBabyUtilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated FrameLayout as the returned view, which bind needs as its root.
    // Attaching happens on the next lines only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.baby_item_adapter_baby_util, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemAdapterBabyUtilBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // The unit field is filled from the view with id danwei, so the field and its id carry
      // different names; look for danwei when editing the layout.
      id = R.id.danwei;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new BabyItemAdapterBabyUtilBinding((FrameLayout) rootView, count, unit, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
