/*
 * Turns the baby_item_children_record_type layout into an object holding its ConstraintLayout root
 * and two typed child views. Both inflate overloads end in bind, and bind can also be called on an
 * already inflated view. It looks each child up by id and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundCircleView;

import unnamed.StringCipherUtil;

public final class BabyItemChildrenRecordTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundCircleView selectView;

  @NonNull
  public final TextView typeView;

  private BabyItemChildrenRecordTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView select, @NonNull TextView type) {
    this.rootLayout = rootView;
    this.selectView = select;
    this.typeView = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BabyItemChildrenRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemChildrenRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is left to
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.baby_item_children_record_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemChildrenRecordTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.select;
      RoundCircleView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BabyItemChildrenRecordTypeBinding((ConstraintLayout) rootView, select, type);
    }
    // Only reached through a break; select is checked before type, so if both are absent the
    // message names select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
            .concat(missingId));
  }
}
