/*
 * Turns the baby_view_children_record layout into a typed holder of its root and fifteen child
 * views. Callers either inflate the layout through one of the two inflate overloads, both of which
 * end in bind, or pass an already inflated view straight to bind. bind looks up each child by id
 * in a fixed order and builds the holder only when all of them are found. Otherwise it throws with
 * the resource name of the first id that failed. The holder keeps no state besides these final
 * view references.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyViewChildrenRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView ageIcon;

  /**
   * Bound from the id bg, not from an id named background.
   */
  @NonNull
  public final RoundTextView background;

  @NonNull
  public final RoundTextView fastRecord;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView milk;

  @NonNull
  public final ImageView milkIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nameIcon;

  /**
   * Bound from the id null_iv.
   */
  @NonNull
  public final ImageView nullIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView sleep;

  @NonNull
  public final ImageView sleepIcon;

  @NonNull
  public final TextView water;

  @NonNull
  public final ImageView waterIcon;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field holds a
   * non-null view.
   */
  private BabyViewChildrenRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull ImageView ageIcon, @NonNull RoundTextView background,
      @NonNull RoundTextView fastRecord, @NonNull RoundConstraintLayout layout,
      @NonNull TextView milk, @NonNull ImageView milkIcon, @NonNull TextView name,
      @NonNull ImageView nameIcon, @NonNull ImageView nullIcon, @NonNull RecyclerView recycler,
      @NonNull TextView sleep, @NonNull ImageView sleepIcon, @NonNull TextView water,
      @NonNull ImageView waterIcon) {
    this.rootView = rootView;
    this.age = age;
    this.ageIcon = ageIcon;
    this.background = background;
    this.fastRecord = fastRecord;
    this.layout = layout;
    this.milk = milk;
    this.milkIcon = milkIcon;
    this.name = name;
    this.nameIcon = nameIcon;
    this.nullIcon = nullIcon;
    this.recycler = recycler;
    this.sleep = sleep;
    this.sleepIcon = sleepIcon;
    this.water = water;
    this.waterIcon = waterIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyViewChildrenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyViewChildrenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach. Here the parent only
    // supplies layout params, and the explicit addView below does the attaching, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.baby_view_children_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so a layout missing any bound id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static BabyViewChildrenRecordBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Lookups run in the order of the fields. If age and milk are both missing, the error names
    // age, because its break comes first.
    missingId: {
      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_iv;
      ImageView ageIcon = rootView.findViewById(id);
      if (ageIcon == null) {
        break missingId;
      }

      id = R.id.bg;
      RoundTextView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fast_record;
      RoundTextView fastRecord = rootView.findViewById(id);
      if (fastRecord == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.milk;
      TextView milk = rootView.findViewById(id);
      if (milk == null) {
        break missingId;
      }

      id = R.id.milk_iv;
      ImageView milkIcon = rootView.findViewById(id);
      if (milkIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_iv;
      ImageView nameIcon = rootView.findViewById(id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIcon = rootView.findViewById(id);
      if (nullIcon == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sleep;
      TextView sleep = rootView.findViewById(id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.sleep_iv;
      ImageView sleepIcon = rootView.findViewById(id);
      if (sleepIcon == null) {
        break missingId;
      }

      id = R.id.water;
      TextView water = rootView.findViewById(id);
      if (water == null) {
        break missingId;
      }

      id = R.id.water_iv;
      ImageView waterIcon = rootView.findViewById(id);
      if (waterIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new BabyViewChildrenRecordBinding((ConstraintLayout) rootView, age, ageIcon,
          background, fastRecord, layout, milk, milkIcon, name, nameIcon, nullIcon, recycler, sleep,
          sleepIcon, water, waterIcon);
    }
    // Only reached through a break, so id holds the one lookup that failed. getResourceName turns
    // it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix returned by StringCipherUtil.encode followed by that resource
    // name.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
