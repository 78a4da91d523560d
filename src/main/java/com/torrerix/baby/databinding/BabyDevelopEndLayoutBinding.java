/*
 * Holds typed references to the views of the baby_develop_end_layout layout, so callers read them
 * as fields instead of searching by id. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up each required child by id and passes them all to the
 * private constructor, which sets the final fields once. If any child is absent, bind stops at the
 * first one and throws a NullPointerException naming that id, so a binding object exists only when
 * every field is non-null.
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
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class BabyDevelopEndLayoutBinding implements ViewBinding {
  /**
   * Root of the tree. It is the same object passed into bind, kept private and handed out only by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RoundTextView pageIndicator;

  @NonNull
  public final ImageView right;

  /**
   * roundText1 to roundText10 are found under the ids round_text1 to round_text10; the field names
   * drop the underscore.
   */
  @NonNull
  public final RoundTextView roundText1;

  @NonNull
  public final RoundTextView roundText10;

  @NonNull
  public final RoundTextView roundText2;

  @NonNull
  public final RoundTextView roundText3;

  @NonNull
  public final RoundTextView roundText4;

  @NonNull
  public final RoundTextView roundText5;

  @NonNull
  public final RoundTextView roundText6;

  @NonNull
  public final RoundTextView roundText7;

  @NonNull
  public final RoundTextView roundText8;

  @NonNull
  public final RoundTextView roundText9;

  /**
   * The field is named roundConstraintLayout, but the view is found under the id roundcons and
   * arrives as the roundcons constructor argument, so search the layout by that id.
   */
  @NonNull
  public final RoundConstraintLayout roundConstraintLayout;

  @NonNull
  public final TextView save;

  /**
   * telent1 to telent10 are found under ids of the same names.
   */
  @NonNull
  public final TextView telent1;

  @NonNull
  public final TextView telent10;

  @NonNull
  public final TextView telent2;

  @NonNull
  public final TextView telent3;

  @NonNull
  public final TextView telent4;

  @NonNull
  public final TextView telent5;

  @NonNull
  public final TextView telent6;

  @NonNull
  public final TextView telent7;

  @NonNull
  public final TextView telent8;

  @NonNull
  public final TextView telent9;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView40;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them.
   */
  private BabyDevelopEndLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView image, @NonNull ImageView left, @NonNull ImageView line,
      @NonNull RoundTextView pageIndicator, @NonNull ImageView right,
      @NonNull RoundTextView roundText1, @NonNull RoundTextView roundText10,
      @NonNull RoundTextView roundText2, @NonNull RoundTextView roundText3,
      @NonNull RoundTextView roundText4, @NonNull RoundTextView roundText5,
      @NonNull RoundTextView roundText6, @NonNull RoundTextView roundText7,
      @NonNull RoundTextView roundText8, @NonNull RoundTextView roundText9,
      @NonNull RoundConstraintLayout roundcons, @NonNull TextView save,
      @NonNull TextView telent1, @NonNull TextView telent10, @NonNull TextView telent2,
      @NonNull TextView telent3, @NonNull TextView telent4, @NonNull TextView telent5,
      @NonNull TextView telent6, @NonNull TextView telent7, @NonNull TextView telent8,
      @NonNull TextView telent9, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView40) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.left = left;
    this.line = line;
    this.pageIndicator = pageIndicator;
    this.right = right;
    this.roundText1 = roundText1;
    this.roundText10 = roundText10;
    this.roundText2 = roundText2;
    this.roundText3 = roundText3;
    this.roundText4 = roundText4;
    this.roundText5 = roundText5;
    this.roundText6 = roundText6;
    this.roundText7 = roundText7;
    this.roundText8 = roundText8;
    this.roundText9 = roundText9;
    this.roundConstraintLayout = roundcons;
    this.save = save;
    this.telent1 = telent1;
    this.telent10 = telent10;
    this.telent2 = telent2;
    this.telent3 = telent3;
    this.telent4 = telent4;
    this.telent5 = telent5;
    this.telent6 = telent6;
    this.telent7 = telent7;
    this.telent8 = telent8;
    this.telent9 = telent9;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView40 = textView40;
  }

  /**
   * Returns the same root object on every call; the cast in bind guarantees that it is a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static BabyDevelopEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced for addView.
   */
  @NonNull
  public static BabyDevelopEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. A non-null parent still supplies
    // the root's layout params, and attachment, if asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.baby_develop_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and returns only when all are found. The labeled block
   * lets any failed lookup jump straight to the error path with id still set. Each result is cast
   * to its field's type, so a view with the right id but a different class throws
   * ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static BabyDevelopEndLayoutBinding bind(@NonNull View rootView) {
    // On the first view that is not found, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = (ImageView) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = (ImageView) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      RoundTextView pageIndicator = (RoundTextView) rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = (ImageView) rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // Ids are checked in string order, so round_text10 comes before round_text2. When several
      // views are missing, the one reported is the earliest in this order; for example,
      // round_text2 is named ahead of telent1.
      id = R.id.round_text1;
      RoundTextView roundText1 = (RoundTextView) rootView.findViewById(id);
      if (roundText1 == null) {
        break missingId;
      }

      id = R.id.round_text10;
      RoundTextView roundText10 = (RoundTextView) rootView.findViewById(id);
      if (roundText10 == null) {
        break missingId;
      }

      id = R.id.round_text2;
      RoundTextView roundText2 = (RoundTextView) rootView.findViewById(id);
      if (roundText2 == null) {
        break missingId;
      }

      id = R.id.round_text3;
      RoundTextView roundText3 = (RoundTextView) rootView.findViewById(id);
      if (roundText3 == null) {
        break missingId;
      }

      id = R.id.round_text4;
      RoundTextView roundText4 = (RoundTextView) rootView.findViewById(id);
      if (roundText4 == null) {
        break missingId;
      }

      id = R.id.round_text5;
      RoundTextView roundText5 = (RoundTextView) rootView.findViewById(id);
      if (roundText5 == null) {
        break missingId;
      }

      id = R.id.round_text6;
      RoundTextView roundText6 = (RoundTextView) rootView.findViewById(id);
      if (roundText6 == null) {
        break missingId;
      }

      id = R.id.round_text7;
      RoundTextView roundText7 = (RoundTextView) rootView.findViewById(id);
      if (roundText7 == null) {
        break missingId;
      }

      id = R.id.round_text8;
      RoundTextView roundText8 = (RoundTextView) rootView.findViewById(id);
      if (roundText8 == null) {
        break missingId;
      }

      id = R.id.round_text9;
      RoundTextView roundText9 = (RoundTextView) rootView.findViewById(id);
      if (roundText9 == null) {
        break missingId;
      }

      id = R.id.roundcons;
      RoundConstraintLayout roundcons = (RoundConstraintLayout) rootView.findViewById(id);
      if (roundcons == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.telent1;
      TextView telent1 = (TextView) rootView.findViewById(id);
      if (telent1 == null) {
        break missingId;
      }

      id = R.id.telent10;
      TextView telent10 = (TextView) rootView.findViewById(id);
      if (telent10 == null) {
        break missingId;
      }

      id = R.id.telent2;
      TextView telent2 = (TextView) rootView.findViewById(id);
      if (telent2 == null) {
        break missingId;
      }

      id = R.id.telent3;
      TextView telent3 = (TextView) rootView.findViewById(id);
      if (telent3 == null) {
        break missingId;
      }

      id = R.id.telent4;
      TextView telent4 = (TextView) rootView.findViewById(id);
      if (telent4 == null) {
        break missingId;
      }

      id = R.id.telent5;
      TextView telent5 = (TextView) rootView.findViewById(id);
      if (telent5 == null) {
        break missingId;
      }

      id = R.id.telent6;
      TextView telent6 = (TextView) rootView.findViewById(id);
      if (telent6 == null) {
        break missingId;
      }

      id = R.id.telent7;
      TextView telent7 = (TextView) rootView.findViewById(id);
      if (telent7 == null) {
        break missingId;
      }

      id = R.id.telent8;
      TextView telent8 = (TextView) rootView.findViewById(id);
      if (telent8 == null) {
        break missingId;
      }

      id = R.id.telent9;
      TextView telent9 = (TextView) rootView.findViewById(id);
      if (telent9 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = (TextView) rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The root cast here means bind also throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new BabyDevelopEndLayoutBinding((ConstraintLayout) rootView, back, image, left, line,
          pageIndicator, right, roundText1, roundText10, roundText2, roundText3, roundText4,
          roundText5, roundText6, roundText7, roundText8, roundText9, roundcons, save, telent1,
          telent10, telent2, telent3, telent4, telent5, telent6, telent7, telent8, telent9, textView,
          textView2, textView3, textView40);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is whatever StringCipherUtil.encode returns, followed by that resource name.
    throw new NullPointerException(StringCipherUtil.encode("")
            .concat(missingId));
  }
}
