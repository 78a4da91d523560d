/*
 * Binds the first horizontal-style image item, whose ConstraintLayout root holds a single
 * TopCropImageView. Both inflate overloads delegate to bind. bind looks up iv and builds the
 * binding, or throws a NullPointerException with the resource name appended if the view is absent.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.TopCropImageView;

import unnamed.StringCipherUtil;

public final class ComponentItemHorizontalStyle1ImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopCropImageView iv;

  private ComponentItemHorizontalStyle1ImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopCropImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemHorizontalStyle1ImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemHorizontalStyle1ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout as the return value. The optional attach below then adds it
    // to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.component_item_horizontal_style1_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemHorizontalStyle1ImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      TopCropImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Reached only when iv was found; the cast throws ClassCastException if the layout's root is
      // another type.
      return new ComponentItemHorizontalStyle1ImgBinding((ConstraintLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
