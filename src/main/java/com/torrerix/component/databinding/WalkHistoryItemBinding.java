/*
 * Gives typed access to the three child views of the walk_history_item layout. Either inflate
 * method ends in bind, which finds two RoundTextView children and one TextView by id in a fixed
 * order. It then builds an instance around the root cast to ConstraintLayout. The first missing
 * child ends the lookup with a NullPointerException naming its resource.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class WalkHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView walkHisCir;

  @NonNull
  public final TextView walkHisDate;

  @NonNull
  public final RoundTextView walkHisPoi;

  private WalkHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView walkHisCir, @NonNull TextView walkHisDate,
      @NonNull RoundTextView walkHisPoi) {
    this.rootView = rootView;
    this.walkHisCir = walkHisCir;
    this.walkHisDate = walkHisDate;
    this.walkHisPoi = walkHisPoi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.walk_history_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkHistoryItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.walk_his_cir;
      // A view with this id that is not a RoundTextView fails the assignment with
      // ClassCastException instead of being treated as missing.
      RoundTextView walkHisCir = rootView.findViewById(id);
      if (walkHisCir == null) {
        break missingId;
      }

      id = R.id.walk_his_date;
      TextView walkHisDate = rootView.findViewById(id);
      if (walkHisDate == null) {
        break missingId;
      }

      id = R.id.walk_his_poi;
      RoundTextView walkHisPoi = rootView.findViewById(id);
      if (walkHisPoi == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views; the cast needs a
      // ConstraintLayout root.
      return new WalkHistoryItemBinding((ConstraintLayout) rootView, walkHisCir, walkHisDate,
          walkHisPoi);
    }
    // getResourceName gives the resource name for the id of the failed lookup, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
