/*
 * Wraps the baby_dialog_compute_result layout: it resolves seven child views of a LinearLayout
 * root by id and keeps them in public final fields for the code that shows this layout. The
 * inflate overloads inflate the layout, optionally add it to a parent, and then call bind. bind
 * does every lookup once, in a fixed order, and either returns a binding with all fields set or
 * throws a NullPointerException that names the first id it could not find. Callers read and change
 * the views through these fields and use getRoot to place the layout.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyDialogComputeResultBinding implements ViewBinding {
  /**
   * Root view cast to LinearLayout by bind; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView dialogCertain;

  @NonNull
  public final ImageView dialogClose;

  /**
   * Holds a RoundTextView, while dialogImpossibleTv, found under the separate id
   * dialog_impossibleTv, is a plain TextView.
   */
  @NonNull
  public final RoundTextView dialogImpossible;

  @NonNull
  public final TextView dialogImpossibleTv;

  @NonNull
  public final RoundTextView dialogResult;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogTv;

  /**
   * Private; instances come only from bind, with every argument already found.
   */
  private BabyDialogComputeResultBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView dialogCertain, @NonNull ImageView dialogClose,
      @NonNull RoundTextView dialogImpossible, @NonNull TextView dialogImpossibleTv,
      @NonNull RoundTextView dialogResult, @NonNull TextView dialogTitle,
      @NonNull TextView dialogTv) {
    this.rootView = rootView;
    this.dialogCertain = dialogCertain;
    this.dialogClose = dialogClose;
    this.dialogImpossible = dialogImpossible;
    this.dialogImpossibleTv = dialogImpossibleTv;
    this.dialogResult = dialogResult;
    this.dialogTitle = dialogTitle;
    this.dialogTv = dialogTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDialogComputeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDialogComputeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent is used only for the root's layout parameters;
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.baby_dialog_compute_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDialogComputeResultBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    // A break from this block goes straight to the exception; finishing it returns the new
    // binding.
    missingId: {
      // The lookups run in the order dialog_certain, dialog_close, dialog_impossible,
      // dialog_impossibleTv, dialog_result, dialog_title, dialog_tv; each cast throws
      // ClassCastException if the type does not match.
      id = R.id.dialog_certain;
      RoundTextView dialogCertain = (RoundTextView) rootView.findViewById(id);
      if (dialogCertain == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = (ImageView) rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_impossible;
      RoundTextView dialogImpossible = (RoundTextView) rootView.findViewById(id);
      if (dialogImpossible == null) {
        break missingId;
      }

      id = R.id.dialog_impossibleTv;
      TextView dialogImpossibleTv = (TextView) rootView.findViewById(id);
      if (dialogImpossibleTv == null) {
        break missingId;
      }

      id = R.id.dialog_result;
      RoundTextView dialogResult = (RoundTextView) rootView.findViewById(id);
      if (dialogResult == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_tv;
      TextView dialogTv = (TextView) rootView.findViewById(id);
      if (dialogTv == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout root is not a LinearLayout.
      return new BabyDialogComputeResultBinding((LinearLayout) rootView, dialogCertain, dialogClose,
          dialogImpossible, dialogImpossibleTv, dialogResult, dialogTitle, dialogTv);
    }
    // For example, if only dialog_title is missing, the first five lookups succeed, dialog_tv is
    // never tried, and the qualified name of dialog_title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, which identifies the missing id in the stack
    // trace.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
