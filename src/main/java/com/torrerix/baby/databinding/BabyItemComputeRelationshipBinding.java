/*
 * Holds typed references into the baby_item_compute_relationship layout: the ConstraintLayout root
 * and the RoundTextView found under item_tv. It is built only through bind, either directly on an
 * existing view or via the inflate overloads. The private constructor keeps the fields from being
 * set any other way.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyItemComputeRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundTextView itemTextView;

  private BabyItemComputeRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView itemTv) {
    this.rootLayout = rootView;
    this.itemTextView = itemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BabyItemComputeRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemComputeRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the returned root carry the parent's
    // layout params; a true attachToParent then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.baby_item_compute_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemComputeRelationshipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.item_tv;
      RoundTextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      // Because of this cast, a root of another type fails with ClassCastException rather than the
      // missing-view NullPointerException.
      return new BabyItemComputeRelationshipBinding((ConstraintLayout) rootView, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
            .concat(missingId));
  }
}
