/*
 * Gives typed access to the red_bag_pick_end_dialog layout: a ConstraintLayout root with a
 * RoundTextView and an ImageView. Inflating goes through bind, which checks the two children by
 * id, button first, and throws a NullPointerException naming the first one not found. Otherwise it
 * wraps the root and both views in a binding whose fields never change.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class RedBagPickEndDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView pickEndBtn;

  @NonNull
  public final ImageView pickEndContainer;

  private RedBagPickEndDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView pickEndBtn, @NonNull ImageView pickEndContainer) {
    this.rootView = rootView;
    this.pickEndBtn = pickEndBtn;
    this.pickEndContainer = pickEndContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedBagPickEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedBagPickEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout params. addView then
    // attaches it, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.red_bag_pick_end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedBagPickEndDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pick_end_btn;
      RoundTextView pickEndBtn = rootView.findViewById(id);
      if (pickEndBtn == null) {
        break missingId;
      }

      id = R.id.pick_end_container;
      ImageView pickEndContainer = rootView.findViewById(id);
      if (pickEndContainer == null) {
        break missingId;
      }

      return new RedBagPickEndDialogBinding((ConstraintLayout) rootView, pickEndBtn, pickEndContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message, and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
