/*
 * Binds the baby_develop_dialog layout to typed references: a height EditText, a weight TextView,
 * three more TextViews and RoundTextView yes and no buttons. inflate builds the view tree and
 * passes it to bind. bind looks up all seven ids and constructs the binding only when each is
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyDevelopDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final RoundTextView noButton;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  /**
   * weightLabel, from id weight, is a TextView, while heightInput, from id height, is an EditText;
   * only the height can be typed directly.
   */
  @NonNull
  public final TextView weightLabel;

  /**
   * yesButton and noButton come from the ids yes and no.
   */
  @NonNull
  public final RoundTextView yesButton;

  private BabyDevelopDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText height,
      @NonNull RoundTextView no, @NonNull TextView textView37, @NonNull TextView textView38,
      @NonNull TextView textView39, @NonNull TextView weight, @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.heightInput = height;
    this.noButton = no;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.weightLabel = weight;
    this.yesButton = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDevelopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDevelopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so a non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.baby_develop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDevelopDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    // Lookups go height, no, textView37, textView38, textView39, weight, yes. For example, if
    // textView38 is absent, id holds R.id.textView38 when the block is left.
    missingId: {
      id = R.id.height;
      EditText height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.no;
      RoundTextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a ConstraintLayout; any other root type
      // raises a ClassCastException here.
      return new BabyDevelopDialogBinding((ConstraintLayout) rootView, height, no, textView37,
          textView38, textView39, weight, yes);
    }
    // The exception message is the StringCipherUtil.encode result followed by the failed id's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
