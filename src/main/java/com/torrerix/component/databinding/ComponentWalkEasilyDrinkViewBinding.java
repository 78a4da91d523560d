/*
 * Binds the component_walk_easily_drink_view layout to a holder exposing two RoundTextViews, two
 * TextViews and a RecyclerView under a ConstraintLayout root. inflate creates the tree and
 * optionally appends it to a parent, then bind resolves the five children by id in declaration
 * order. The holder keeps no state beyond these references, so binding the same root twice yields
 * two holders that reference the same view objects.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class ComponentWalkEasilyDrinkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView changePlan;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final TextView have;

  @NonNull
  public final TextView history;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Parameter names follow the layout ids while field names drop the drink prefix, so
   * drinkChangePlan is stored in changePlan, drinkRecycler in recycler, and so on.
   */
  private ComponentWalkEasilyDrinkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView drinkChangePlan, @NonNull RoundTextView drinkContainer,
      @NonNull TextView drinkHave, @NonNull TextView drinkHistory,
      @NonNull RecyclerView drinkRecycler) {
    this.rootView = rootView;
    this.changePlan = drinkChangePlan;
    this.container = drinkContainer;
    this.have = drinkHave;
    this.history = drinkHistory;
    this.recycler = drinkRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWalkEasilyDrinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWalkEasilyDrinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_walk_easily_drink_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the resulting holder is the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static ComponentWalkEasilyDrinkViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.drink_changePlan;
      RoundTextView drinkChangePlan = rootView.findViewById(id);
      if (drinkChangePlan == null) {
        break missingId;
      }

      id = R.id.drink_container;
      RoundTextView drinkContainer = rootView.findViewById(id);
      if (drinkContainer == null) {
        break missingId;
      }

      id = R.id.drink_have;
      TextView drinkHave = rootView.findViewById(id);
      if (drinkHave == null) {
        break missingId;
      }

      id = R.id.drink_history;
      TextView drinkHistory = rootView.findViewById(id);
      if (drinkHistory == null) {
        break missingId;
      }

      id = R.id.drink_recycler;
      RecyclerView drinkRecycler = rootView.findViewById(id);
      if (drinkRecycler == null) {
        break missingId;
      }

      return new ComponentWalkEasilyDrinkViewBinding((ConstraintLayout) rootView, drinkChangePlan,
          drinkContainer, drinkHave, drinkHistory, drinkRecycler);
    }
    // getResourceName turns the failing id into its full package:type/entry name, for example one
    // ending in id/drink_history when the fourth lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
