/*
 * Wraps the baby_dialog_choose_blood layout: a LinearLayout root with five RoundTextView children
 * that bind looks up by id and keeps in public final fields. The inflate overloads inflate the
 * layout, optionally attach it, and delegate to bind. bind builds the binding only when all five
 * ids resolve, and otherwise throws with the name of the first one missing.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyDialogChooseBloodBinding implements ViewBinding {
  /**
   * Root view cast to LinearLayout in bind; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView dialogA;

  @NonNull
  public final RoundTextView dialogAB;

  @NonNull
  public final RoundTextView dialogB;

  @NonNull
  public final RoundTextView dialogCertain;

  @NonNull
  public final RoundTextView dialogO;

  /**
   * Only bind constructs instances, after each view has been found.
   */
  private BabyDialogChooseBloodBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView dialogA, @NonNull RoundTextView dialogAB,
      @NonNull RoundTextView dialogB, @NonNull RoundTextView dialogCertain,
      @NonNull RoundTextView dialogO) {
    this.rootView = rootView;
    this.dialogA = dialogA;
    this.dialogAB = dialogAB;
    this.dialogB = dialogB;
    this.dialogCertain = dialogCertain;
    this.dialogO = dialogO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDialogChooseBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDialogChooseBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes the root's layout parameters until the
    // addView call below.
    View root = inflater.inflate(R.layout.baby_dialog_choose_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDialogChooseBloodBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it names the missing view once the block is left.
    int id;
    missingId: {
      // Views are checked in the order dialog_A, dialog_AB, dialog_B, dialog_certain, dialog_O; a
      // cast throws ClassCastException if a view is not a RoundTextView.
      id = R.id.dialog_A;
      RoundTextView dialogA = (RoundTextView) rootView.findViewById(id);
      if (dialogA == null) {
        break missingId;
      }

      id = R.id.dialog_AB;
      RoundTextView dialogAB = (RoundTextView) rootView.findViewById(id);
      if (dialogAB == null) {
        break missingId;
      }

      id = R.id.dialog_B;
      RoundTextView dialogB = (RoundTextView) rootView.findViewById(id);
      if (dialogB == null) {
        break missingId;
      }

      id = R.id.dialog_certain;
      RoundTextView dialogCertain = (RoundTextView) rootView.findViewById(id);
      if (dialogCertain == null) {
        break missingId;
      }

      id = R.id.dialog_O;
      RoundTextView dialogO = (RoundTextView) rootView.findViewById(id);
      if (dialogO == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new BabyDialogChooseBloodBinding((LinearLayout) rootView, dialogA, dialogAB, dialogB,
          dialogCertain, dialogO);
    }
    // For example, if dialog_B and dialog_O are both absent, the lookup stops at dialog_B, and
    // only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
