/*
 * Wraps an inflated baby_item_children_store layout, exposing its ConstraintLayout root, a
 * RoundCircleView, an ImageView and a RoundTextView as final fields. The inflate overloads inflate
 * the layout and hand the root to bind. bind resolves the three children in the order bg, iv, tv
 * and stops at the first that is missing.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyItemChildrenStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundCircleView bgView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundTextView textView;

  private BabyItemChildrenStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView bg, @NonNull ImageView iv, @NonNull RoundTextView tv) {
    this.rootLayout = rootView;
    this.bgView = bg;
    this.imageView = iv;
    this.textView = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BabyItemChildrenStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemChildrenStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params,
    // and the root is attached by hand afterwards.
    View root = inflater.inflate(R.layout.baby_item_children_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemChildrenStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.bg;
      RoundCircleView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      RoundTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root cast fails with ClassCastException for a root
      // of any other type.
      return new BabyItemChildrenStoreBinding((ConstraintLayout) rootView, bg, iv, tv);
    }
    // id still holds the last id tried, which is the missing one; for example, with iv absent the
    // message ends with the resource name of iv, and tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
            .concat(missingId));
  }
}
