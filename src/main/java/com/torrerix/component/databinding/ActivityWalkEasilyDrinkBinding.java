/*
 * Binds the activity_walk_easily_drink layout and exposes its ConstraintLayout root and ten child
 * views as final fields. Among them are a RecyclerView, a LinearLayout, two RoundTextViews and
 * several ImageViews and TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves each id in declaration order and either calls the private constructor with all ten
 * views or throws NullPointerException naming the first id it could not find. Unlike the other
 * bindings here, field names equal the id names written in camel case.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class ActivityWalkEasilyDrinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView up;

  /**
   * Distinct from back: back is found under id back and this field under walk_act_back, so the
   * layout holds two separate ImageViews.
   */
  @NonNull
  public final ImageView walkActBack;

  @NonNull
  public final RoundTextView walkActContainer;

  @NonNull
  public final RoundTextView walkActContainer2;

  @NonNull
  public final TextView walkActTitle;

  @NonNull
  public final TextView walkDrinkHave;

  @NonNull
  public final LinearLayout week;

  /**
   * Parameters follow the order bind passes them in. Several neighbours share a type, such as
   * back, up and walkActBack, so a reordering would compile yet assign the wrong view.
   */
  private ActivityWalkEasilyDrinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView date, @NonNull RecyclerView recycler,
      @NonNull ImageView up, @NonNull ImageView walkActBack,
      @NonNull RoundTextView walkActContainer, @NonNull RoundTextView walkActContainer2,
      @NonNull TextView walkActTitle, @NonNull TextView walkDrinkHave,
      @NonNull LinearLayout week) {
    this.rootView = rootView;
    this.back = back;
    this.date = date;
    this.recycler = recycler;
    this.up = up;
    this.walkActBack = walkActBack;
    this.walkActContainer = walkActContainer;
    this.walkActContainer2 = walkActContainer2;
    this.walkActTitle = walkActTitle;
    this.walkDrinkHave = walkDrinkHave;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkEasilyDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkEasilyDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent. The manual
    // addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_walk_easily_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkEasilyDrinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error then names its resource id.
    int id;
    // id tracks the lookup in progress. If back, date and recycler resolve but up does not, id is
    // R.id.up when the block is left. The message then ends with that entry's resource name, and
    // walk_act_back and the later ids are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      id = R.id.walk_act_back;
      ImageView walkActBack = rootView.findViewById(id);
      if (walkActBack == null) {
        break missingId;
      }

      id = R.id.walk_act_container;
      RoundTextView walkActContainer = rootView.findViewById(id);
      if (walkActContainer == null) {
        break missingId;
      }

      id = R.id.walk_act_container2;
      RoundTextView walkActContainer2 = rootView.findViewById(id);
      if (walkActContainer2 == null) {
        break missingId;
      }

      id = R.id.walk_act_title;
      TextView walkActTitle = rootView.findViewById(id);
      if (walkActTitle == null) {
        break missingId;
      }

      id = R.id.walk_drink_have;
      TextView walkDrinkHave = rootView.findViewById(id);
      if (walkDrinkHave == null) {
        break missingId;
      }

      id = R.id.week;
      // week is assigned as a LinearLayout. A different view type under that id fails the
      // assignment with ClassCastException instead of reaching the null check.
      LinearLayout week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityWalkEasilyDrinkBinding((ConstraintLayout) rootView, back, date, recycler,
          up, walkActBack, walkActContainer, walkActContainer2, walkActTitle, walkDrinkHave, week);
    }
    // getResourceName returns a name of the form package:id/entry, which makes the exception
    // message name the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
