/*
 * Inflates the baby_dialog_children_name layout, or accepts a view already inflated from it, and
 * resolves its nine child views by id into public final fields, so callers reach them without
 * doing their own lookups. Both inflate overloads end in bind. bind looks up every view once, in a
 * fixed order, and builds the object only when all of them are found; otherwise it throws an
 * exception naming the first missing id. The root must be a ConstraintLayout, because bind casts
 * it and getRoot returns it with that type.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyDialogChildrenNameBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, already cast to ConstraintLayout; getRoot is the only way
   * callers can reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final RoundTextView certain;

  @NonNull
  public final RoundTextView dateEt;

  /**
   * Holds the view found under R.id.date_iv, so the field name does not match the id used in the
   * layout.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundEditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking that
   * it is non-null.
   */
  private BabyDialogChildrenNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancel, @NonNull RoundTextView certain, @NonNull RoundTextView dateEt,
      @NonNull ImageView dateIv, @NonNull TextView dateTv, @NonNull RoundConstraintLayout layout,
      @NonNull RoundEditText nameEt, @NonNull TextView nameTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.certain = certain;
    this.dateEt = dateEt;
    this.iconView = dateIv;
    this.dateTv = dateTv;
    this.layout = layout;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDialogChildrenNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML layout parameters of the root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDialogChildrenNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent is still used to build the root's
    // layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.baby_dialog_children_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDialogChildrenNameBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so when a lookup fails and the block is left, id
    // still holds the id of the absent view.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw below;
    // completing it returns the binding instead.
    missingId: {
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the view with this id has another type.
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

      id = R.id.date_et;
      RoundTextView dateEt = (RoundTextView) rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.date_iv;
      ImageView dateIv = (ImageView) rootView.findViewById(id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = (TextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = (RoundConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name_et;
      RoundEditText nameEt = (RoundEditText) rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BabyDialogChildrenNameBinding((ConstraintLayout) rootView, cancel, certain, dateEt,
          dateIv, dateTv, layout, nameEt, nameTv, title);
    }
    // For example, if date_tv is absent, the lookups stop there and layout, name_et, name_tv and
    // title are never tried; getResourceName returns the qualified name, in the form
    // package:id/date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the stack trace shows which id the layout
    // lacks.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
