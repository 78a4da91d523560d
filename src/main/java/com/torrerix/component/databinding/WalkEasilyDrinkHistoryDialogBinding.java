/*
 * Gives typed access to the two child views of the walk_easily_drink_history_dialog layout. The
 * inflate methods inflate the layout and pass its root to bind. bind finds the RoundTextView and
 * the ImageView by id and wraps them in a new instance with the root cast to ConstraintLayout. A
 * missing child ends with a NullPointerException naming its resource.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class WalkEasilyDrinkHistoryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView historyContainer;

  @NonNull
  public final ImageView historyDec;

  private WalkEasilyDrinkHistoryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView historyContainer, @NonNull ImageView historyDec) {
    this.rootView = rootView;
    this.historyContainer = historyContainer;
    this.historyDec = historyDec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkEasilyDrinkHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkEasilyDrinkHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; parent, if any, only sets its layout
    // params.
    View root = inflater.inflate(R.layout.walk_easily_drink_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkEasilyDrinkHistoryDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // If history_container is missing, history_dec is never looked up, since the first break skips
    // the rest.
    missingId: {
      id = R.id.history_container;
      RoundTextView historyContainer = rootView.findViewById(id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.history_dec;
      ImageView historyDec = rootView.findViewById(id);
      if (historyDec == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new WalkEasilyDrinkHistoryDialogBinding((ConstraintLayout) rootView, historyContainer,
          historyDec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
