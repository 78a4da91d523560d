/*
 * Holds typed references to the views of the baby_activity_baby_water layout, so callers need no
 * findViewById lookups of their own. A caller either uses one of the inflate overloads, which
 * builds the view tree and ends in bind, or passes an already inflated view straight to bind. bind
 * finds the thirteen child views by id and stops at the first one it cannot find. When all are
 * found, it passes them with the root to the private constructor, whose final fields keep them for
 * the life of the binding.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/**
 * The constructor is private, so an instance can only come from bind, and every field it holds has
 * been checked for null first.
 */
public final class BabyActivityBabyWaterBinding implements ViewBinding {
  /**
   * Root of the layout, reached through getRoot instead of a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyBack;

  @NonNull
  public final RoundTextView babyCircle1;

  @NonNull
  public final RoundTextView babyCircle2;

  @NonNull
  public final RoundTextView babyClean;

  @NonNull
  public final TextView babyDate;

  @NonNull
  public final RoundTextView babyGan;

  @NonNull
  public final RoundTextView babyHalfGan;

  @NonNull
  public final EditText babyLess;

  @NonNull
  public final RoundTextView babySave;

  @NonNull
  public final RoundTextView babyShi;

  @NonNull
  public final TextView babyTitle;

  /**
   * A ConstraintLayout Group; a visibility change on it is applied to each view it references.
   */
  @NonNull
  public final Group babyWater;

  @NonNull
  public final TextView tv1;

  private BabyActivityBabyWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyBack, @NonNull RoundTextView babyCircle1,
      @NonNull RoundTextView babyCircle2, @NonNull RoundTextView babyClean,
      @NonNull TextView babyDate, @NonNull RoundTextView babyGan,
      @NonNull RoundTextView babyHalfGan, @NonNull EditText babyLess,
      @NonNull RoundTextView babySave, @NonNull RoundTextView babyShi,
      @NonNull TextView babyTitle, @NonNull Group babyWater, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.babyBack = babyBack;
    this.babyCircle1 = babyCircle1;
    this.babyCircle2 = babyCircle2;
    this.babyClean = babyClean;
    this.babyDate = babyDate;
    this.babyGan = babyGan;
    this.babyHalfGan = babyHalfGan;
    this.babyLess = babyLess;
    this.babySave = babySave;
    this.babyShi = babyShi;
    this.babyTitle = babyTitle;
    this.babyWater = babyWater;
    this.tv1 = tv1;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout because bind casts it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a container and is attached
   * nowhere; the caller places it, for example with setContentView.
   */
  @NonNull
  public static BabyActivityBabyWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyActivityBabyWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach stays
    // false so the call returns the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.baby_activity_baby_water, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyActivityBabyWaterBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // lines after the block know which view was absent; falling through to the return means all
    // were found.
    missingId: {
      id = R.id.baby_back;
      ImageView babyBack = rootView.findViewById(id);
      if (babyBack == null) {
        break missingId;
      }

      id = R.id.baby_circle1;
      RoundTextView babyCircle1 = rootView.findViewById(id);
      if (babyCircle1 == null) {
        break missingId;
      }

      id = R.id.baby_circle2;
      RoundTextView babyCircle2 = rootView.findViewById(id);
      if (babyCircle2 == null) {
        break missingId;
      }

      id = R.id.baby_clean;
      RoundTextView babyClean = rootView.findViewById(id);
      if (babyClean == null) {
        break missingId;
      }

      id = R.id.baby_date;
      TextView babyDate = rootView.findViewById(id);
      if (babyDate == null) {
        break missingId;
      }

      id = R.id.baby_gan;
      RoundTextView babyGan = rootView.findViewById(id);
      if (babyGan == null) {
        break missingId;
      }

      id = R.id.baby_half_gan;
      RoundTextView babyHalfGan = rootView.findViewById(id);
      if (babyHalfGan == null) {
        break missingId;
      }

      id = R.id.baby_less;
      EditText babyLess = rootView.findViewById(id);
      if (babyLess == null) {
        break missingId;
      }

      id = R.id.baby_save;
      RoundTextView babySave = rootView.findViewById(id);
      if (babySave == null) {
        break missingId;
      }

      id = R.id.baby_shi;
      RoundTextView babyShi = rootView.findViewById(id);
      if (babyShi == null) {
        break missingId;
      }

      id = R.id.baby_title;
      TextView babyTitle = rootView.findViewById(id);
      if (babyTitle == null) {
        break missingId;
      }

      id = R.id.baby_water;
      Group babyWater = rootView.findViewById(id);
      if (babyWater == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child lookup succeeded.
      return new BabyActivityBabyWaterBinding((ConstraintLayout) rootView, babyBack, babyCircle1,
          babyCircle2, babyClean, babyDate, babyGan, babyHalfGan, babyLess, babySave, babyShi,
          babyTitle, babyWater, tv1);
    }
    // getResourceName gives the full package:type/entry name, so a missing back button yields a
    // name ending in id/baby_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCipherUtil prefix followed by that name, and this path never
    // returns a binding.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
