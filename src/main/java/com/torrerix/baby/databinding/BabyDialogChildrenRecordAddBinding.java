/*
 * Wraps the baby_dialog_children_record_add layout by resolving sixteen child views by id into
 * public final fields, with the ConstraintLayout root held separately for getRoot. The two inflate
 * overloads inflate the layout, optionally add it to a parent, and then hand it to bind. bind
 * checks each id in a fixed order and stops at the first one that is absent, then reports it by
 * resource name in a NullPointerException. A binding therefore exists only when every view was
 * found with its expected type. Because one call to bind does all the lookups, callers can keep
 * the binding and reuse its fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyDialogChildrenRecordAddBinding implements ViewBinding {
  /**
   * Root view cast to ConstraintLayout in bind; reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Holds the view found under R.id.bg; the field name differs from the id.
   */
  @NonNull
  public final RoundCircleView background;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final RoundTextView certain;

  /**
   * Editable field, unlike time and type, which are RoundTextView and show text without an edit
   * cursor.
   */
  @NonNull
  public final RoundEditText lastTime;

  @NonNull
  public final TextView lastTimeTv;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundEditText other;

  @NonNull
  public final TextView otherTv;

  /**
   * bind sets no adapter or layout manager; the caller must supply both before this list can show
   * any items.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group selectGroup;

  @NonNull
  public final RoundTextView time;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView type;

  @NonNull
  public final TextView typeTv;

  /**
   * Private; only bind calls it, and only with arguments already checked to be non-null.
   */
  private BabyDialogChildrenRecordAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull RoundCircleView background, @NonNull RoundTextView cancel,
      @NonNull RoundTextView certain, @NonNull RoundEditText lastTime,
      @NonNull TextView lastTimeTv, @NonNull RoundConstraintLayout layout,
      @NonNull RoundEditText other, @NonNull TextView otherTv, @NonNull RecyclerView recycler,
      @NonNull Group selectGroup, @NonNull RoundTextView time, @NonNull TextView timeTv,
      @NonNull TextView title, @NonNull RoundTextView type, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.background = background;
    this.cancel = cancel;
    this.certain = certain;
    this.lastTime = lastTime;
    this.lastTimeTv = lastTimeTv;
    this.layout = layout;
    this.other = other;
    this.otherTv = otherTv;
    this.recycler = recycler;
    this.selectGroup = selectGroup;
    this.time = time;
    this.timeTv = timeTv;
    this.title = title;
    this.type = type;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDialogChildrenRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller adds getRoot to a
    // container itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDialogChildrenRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here, because attachToRoot is false;
    // adding to the parent is done by the explicit addView below.
    View root = inflater.inflate(R.layout.baby_dialog_children_record_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDialogChildrenRecordAddBinding bind(@NonNull View rootView) {
    // Written before every lookup, so on leaving the block it holds the first id that was not
    // found.
    int id;
    // A break from this block skips the return and reaches the exception after it.
    missingId: {
      id = R.id.arrow;
      // The cast fails with ClassCastException if R.id.arrow names a view that is not an
      // ImageView.
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bg;
      RoundCircleView bg = (RoundCircleView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancel = (RoundTextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView certain = (RoundTextView) rootView.findViewById(id);
      if (certain == null) {
        break missingId;
      }

      id = R.id.last_time;
      RoundEditText lastTime = (RoundEditText) rootView.findViewById(id);
      if (lastTime == null) {
        break missingId;
      }

      id = R.id.last_time_tv;
      TextView lastTimeTv = (TextView) rootView.findViewById(id);
      if (lastTimeTv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = (RoundConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.other;
      RoundEditText other = (RoundEditText) rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.other_tv;
      TextView otherTv = (TextView) rootView.findViewById(id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.select_group;
      Group selectGroup = (Group) rootView.findViewById(id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.time;
      RoundTextView time = (RoundTextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      RoundTextView type = (RoundTextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = (TextView) rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the layout root is not a
      // ConstraintLayout; bg is passed into the background field.
      return new BabyDialogChildrenRecordAddBinding((ConstraintLayout) rootView, arrow, bg, cancel,
          certain, lastTime, lastTimeTv, layout, other, otherTv, recycler, selectGroup, time,
          timeTv, title, type, typeTv);
    }
    // For example, with recycler and type both missing, the lookup stops at recycler, because it
    // comes first in this order, and only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the missing id.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
