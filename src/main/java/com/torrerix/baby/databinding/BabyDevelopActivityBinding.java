/*
 * Binds the baby_develop_activity layout to sixteen typed child views, including several EditText
 * inputs, their TextView labels, two images, a LinearLayout, a Switch and a save text. Each
 * inflate overload inflates the layout and delegates to bind. bind resolves every id in
 * declaration order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException that carries the resource name of the first missing id. The
 * ConstraintLayout root is kept privately and returned by getRoot.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;

import unnamed.StringCipherUtil;

public final class BabyDevelopActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText babyDevelopName;

  @NonNull
  public final ImageView back;

  /**
   * bloodLabel is filled from the TextView with id blood, and bloodInput below from the EditText
   * with id bloodd.
   */
  @NonNull
  public final TextView bloodLabel;

  @NonNull
  public final EditText bloodInput;

  /**
   * gendderInput comes from the EditText with id gendder, and genderLabel from the TextView with
   * id gender; the two ids differ by one letter and have different view types.
   */
  @NonNull
  public final EditText gendderInput;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView outDay;

  /**
   * roundEditText is declared as a plain TextView, so input-specific EditText methods need a cast.
   */
  @NonNull
  public final TextView roundEditText;

  @NonNull
  public final TextView save;

  /**
   * switchView is filled from the view with id switch1 and is an android.widget.Switch.
   */
  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView textView41;

  /**
   * The TextView xingzuo and the EditText xinzuo come from two separate ids differing by one
   * letter. Swapping them in the layout would break the typed lookups in bind.
   */
  @NonNull
  public final TextView xingzuo;

  @NonNull
  public final EditText xinzuo;

  private BabyDevelopActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText babyDevelopName, @NonNull ImageView back, @NonNull TextView blood,
      @NonNull EditText bloodd, @NonNull EditText gendder, @NonNull TextView gender,
      @NonNull ImageView image, @NonNull LinearLayout line, @NonNull TextView name,
      @NonNull TextView outDay, @NonNull TextView roundEditText, @NonNull TextView save,
      @NonNull Switch switch1, @NonNull TextView textView41, @NonNull TextView xingzuo,
      @NonNull EditText xinzuo) {
    this.rootView = rootView;
    this.babyDevelopName = babyDevelopName;
    this.back = back;
    this.bloodLabel = blood;
    this.bloodInput = bloodd;
    this.gendderInput = gendder;
    this.genderLabel = gender;
    this.image = image;
    this.line = line;
    this.name = name;
    this.outDay = outDay;
    this.roundEditText = roundEditText;
    this.save = save;
    this.switchView = switch1;
    this.textView41 = textView41;
    this.xingzuo = xingzuo;
    this.xinzuo = xinzuo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDevelopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDevelopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.baby_develop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDevelopActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    // Sixteen lookups run in field order. A break at any step skips all later lookups, so id names
    // only that step; for instance, a missing switch1 is reported even if xinzuo is also absent.
    missingId: {
      id = R.id.baby_develop_name;
      EditText babyDevelopName = rootView.findViewById(id);
      if (babyDevelopName == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blood;
      TextView blood = rootView.findViewById(id);
      if (blood == null) {
        break missingId;
      }

      id = R.id.bloodd;
      EditText bloodd = rootView.findViewById(id);
      if (bloodd == null) {
        break missingId;
      }

      id = R.id.gendder;
      EditText gendder = rootView.findViewById(id);
      if (gendder == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.outDay;
      TextView outDay = rootView.findViewById(id);
      if (outDay == null) {
        break missingId;
      }

      id = R.id.roundEditText;
      TextView roundEditText = rootView.findViewById(id);
      if (roundEditText == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.xingzuo;
      TextView xingzuo = rootView.findViewById(id);
      if (xingzuo == null) {
        break missingId;
      }

      id = R.id.xinzuo;
      EditText xinzuo = rootView.findViewById(id);
      if (xinzuo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the constructor then stores
      // each view in its matching field.
      return new BabyDevelopActivityBinding((ConstraintLayout) rootView, babyDevelopName, back,
          blood, bloodd, gendder, gender, image, line, name, outDay, roundEditText, save, switch1,
          textView41, xingzuo, xinzuo);
    }
    // The resource name of the failed id, such as one ending in id/bloodd, is appended to the
    // StringCipherUtil.encode result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
