/*
 * Binds the baby_dialog_baby_plan_first layout, whose root is a LinearLayout, to two RoundTextView
 * fields and one TextView. inflate creates the tree and calls bind. bind resolves date_certain,
 * date_select and top_tv in that order and either returns a fully populated binding or throws
 * naming the first id it could not find.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyDialogBabyPlanFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView dateCertainText;

  @NonNull
  public final RoundTextView dateSelectText;

  @NonNull
  public final TextView topText;

  private BabyDialogBabyPlanFirstBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView dateCertainText, @NonNull RoundTextView dateSelectText,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.dateCertainText = dateCertainText;
    this.dateSelectText = dateSelectText;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDialogBabyPlanFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree with no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDialogBabyPlanFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind gets the inflated root and not the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.baby_dialog_baby_plan_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDialogBabyPlanFirstBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each break leaves id on the failed lookup for the error path below.
    missingId: {
      id = R.id.date_certain;
      RoundTextView dateCertainText = (RoundTextView) rootView.findViewById(id);
      if (dateCertainText == null) {
        break missingId;
      }

      id = R.id.date_select;
      RoundTextView dateSelectText = (RoundTextView) rootView.findViewById(id);
      if (dateSelectText == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topText = (TextView) rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException.
      return new BabyDialogBabyPlanFirstBinding((LinearLayout) rootView, dateCertainText,
          dateSelectText, topText);
    }
    // Example: if only top_tv is absent, the first two lookups pass and the message ends with the
    // resource name of top_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
