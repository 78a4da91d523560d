/*
 * Binds R.layout.common_sdk_dialog_tab_payouts_customer, whose root must be a ConstraintLayout, to
 * three child views: one RoundTextView and two TextViews. The inflate overloads inflate the layout
 * detached and delegate to bind, which finds each child by id and throws on the first one missing,
 * so any returned object has all three fields set.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkDialogTabPayoutsCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView certain;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView title;

  private CommonSdkDialogTabPayoutsCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView certain, @NonNull TextView statement, @NonNull TextView title) {
    this.rootView = rootView;
    this.certain = certain;
    this.statement = statement;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkDialogTabPayoutsCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkDialogTabPayoutsCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.common_sdk_dialog_tab_payouts_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkDialogTabPayoutsCustomerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Checks run certain, statement, title; if statement and title are both absent, the message
    // names statement only.
    missingId: {
      id = R.id.certain;
      RoundTextView certain = rootView.findViewById(id);
      if (certain == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new CommonSdkDialogTabPayoutsCustomerBinding((ConstraintLayout) rootView, certain,
          statement, title);
    }
    // id holds the lookup that failed; the message is StringCipherUtil.encode of an empty string
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
