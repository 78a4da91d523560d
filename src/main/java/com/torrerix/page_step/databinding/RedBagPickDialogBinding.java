/*
 * Gives typed access to the views of the red_bag_pick_dialog layout, a ConstraintLayout root
 * holding a RoundTextView, two ImageViews and a RecyclerView. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all four exist. If one is absent, bind throws a NullPointerException whose
 * message ends with that view's resource name.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class RedBagPickDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView pickContainer;

  @NonNull
  public final ImageView pickExi;

  @NonNull
  public final RecyclerView pickRecycler;

  @NonNull
  public final ImageView pickTitle;

  private RedBagPickDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView pickContainer, @NonNull ImageView pickExi,
      @NonNull RecyclerView pickRecycler, @NonNull ImageView pickTitle) {
    this.rootView = rootView;
    this.pickContainer = pickContainer;
    this.pickExi = pickExi;
    this.pickRecycler = pickRecycler;
    this.pickTitle = pickTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedBagPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedBagPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The view is then added by hand, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.red_bag_pick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedBagPickDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pick_container;
      RoundTextView pickContainer = rootView.findViewById(id);
      if (pickContainer == null) {
        break missingId;
      }

      id = R.id.pick_exi;
      ImageView pickExi = rootView.findViewById(id);
      if (pickExi == null) {
        break missingId;
      }

      id = R.id.pick_recycler;
      RecyclerView pickRecycler = rootView.findViewById(id);
      if (pickRecycler == null) {
        break missingId;
      }

      id = R.id.pick_title;
      ImageView pickTitle = rootView.findViewById(id);
      if (pickTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type would throw
      // ClassCastException here.
      return new RedBagPickDialogBinding((ConstraintLayout) rootView, pickContainer, pickExi,
          pickRecycler, pickTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
