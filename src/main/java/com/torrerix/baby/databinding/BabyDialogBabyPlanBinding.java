/*
 * Exposes the thirteen views of the baby_dialog_baby_plan layout as final typed fields under a
 * FrameLayout root. These are three EditText inputs, three RoundTextView and ImageView pairs,
 * three plain TextViews and a RoundConstraintLayout. inflate builds the tree and delegates to
 * bind, which checks every id in a fixed sequence before constructing the binding. A missing id
 * ends binding with a NullPointerException naming it, so bind never returns a partly filled
 * binding.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyDialogBabyPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView certainText;

  @NonNull
  public final RoundTextView checkText;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RoundTextView forgetText;

  @NonNull
  public final ImageView forgetIcon;

  @NonNull
  public final EditText otherEdit;

  @NonNull
  public final EditText planEdit;

  @NonNull
  public final RoundConstraintLayout selectLayout;

  @NonNull
  public final RoundTextView waitText;

  @NonNull
  public final ImageView waitIcon;

  /**
   * Parameter order matches the field order and the order in which bind passes arguments. The
   * constructor stores references without checking them and relies on bind having rejected nulls.
   */
  private BabyDialogBabyPlanBinding(@NonNull FrameLayout rootView, @NonNull EditText addressEdit,
      @NonNull TextView cancelText, @NonNull TextView certainText,
      @NonNull RoundTextView checkText, @NonNull ImageView checkIcon, @NonNull TextView dateText,
      @NonNull RoundTextView forgetText, @NonNull ImageView forgetIcon, @NonNull EditText otherEdit,
      @NonNull EditText planEdit, @NonNull RoundConstraintLayout selectLayout,
      @NonNull RoundTextView waitText, @NonNull ImageView waitIcon) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.cancelText = cancelText;
    this.certainText = certainText;
    this.checkText = checkText;
    this.checkIcon = checkIcon;
    this.dateText = dateText;
    this.forgetText = forgetText;
    this.forgetIcon = forgetIcon;
    this.otherEdit = otherEdit;
    this.planEdit = planEdit;
    this.selectLayout = selectLayout;
    this.waitText = waitText;
    this.waitIcon = waitIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDialogBabyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no layout parameters taken from a parent; the caller is
    // responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDialogBabyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind gets the inflated root and not the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.baby_dialog_baby_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDialogBabyPlanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in the order written here. id always holds the id currently being checked, so a
    // break carries it to the error path below the block.
    missingId: {
      id = R.id.address;
      EditText addressEdit = (EditText) rootView.findViewById(id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.certain;
      TextView certainText = (TextView) rootView.findViewById(id);
      if (certainText == null) {
        break missingId;
      }

      id = R.id.check;
      // Each cast is checked only at run time. If the view with this id is not a RoundTextView, a
      // ClassCastException is thrown instead of the missing-view error.
      RoundTextView checkText = (RoundTextView) rootView.findViewById(id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.check_iv;
      // check_iv is looked up separately from check; one can be present while the other is
      // reported missing.
      ImageView checkIcon = (ImageView) rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.forget;
      RoundTextView forgetText = (RoundTextView) rootView.findViewById(id);
      if (forgetText == null) {
        break missingId;
      }

      id = R.id.forget_iv;
      ImageView forgetIcon = (ImageView) rootView.findViewById(id);
      if (forgetIcon == null) {
        break missingId;
      }

      id = R.id.other;
      EditText otherEdit = (EditText) rootView.findViewById(id);
      if (otherEdit == null) {
        break missingId;
      }

      id = R.id.plan;
      EditText planEdit = (EditText) rootView.findViewById(id);
      if (planEdit == null) {
        break missingId;
      }

      id = R.id.select_layout;
      // select_layout is resolved like the leaf views; findViewById searches the whole tree under
      // the root, so nesting does not matter.
      RoundConstraintLayout selectLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.wait;
      RoundTextView waitText = (RoundTextView) rootView.findViewById(id);
      if (waitText == null) {
        break missingId;
      }

      id = R.id.wait_iv;
      ImageView waitIcon = (ImageView) rootView.findViewById(id);
      if (waitIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast requires the layout's
      // top-level view to be a FrameLayout.
      return new BabyDialogBabyPlanBinding((FrameLayout) rootView, addressEdit, cancelText,
          certainText, checkText, checkIcon, dateText, forgetText, forgetIcon, otherEdit, planEdit,
          selectLayout, waitText, waitIcon);
    }
    // Example: if every view through select_layout resolves but wait does not, id is R.id.wait and
    // its resource name ends the message; wait_iv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
