/*
 * Binds the views of the baby_activity_baby_milk layout to typed fields so an activity can use
 * them without repeated lookups. The inflate overloads build the view tree and hand its root to
 * bind, which finds fourteen child views by id in a fixed order. Only when all fourteen are found
 * does bind build an instance holding them beside the root, returned by getRoot. Several fields
 * carry names that differ from their layout ids, so code working with the layout must map one to
 * the other.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
 * Instances come only from bind, so each field is non-null once a caller has one.
 */
public final class BabyActivityBabyMilkBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout or the cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id baby_back.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RoundTextView babyCircle;

  @NonNull
  public final RoundTextView babyCircle2;

  @NonNull
  public final RoundTextView babyCircle3;

  /**
   * Holds the view with id baby_editName, typed as a TextView rather than an EditText.
   */
  @NonNull
  public final TextView editNameText;

  @NonNull
  public final Spinner feedSpinner;

  @NonNull
  public final RoundConstraintLayout babyLayout;

  /**
   * Holds the view with id baby_less.
   */
  @NonNull
  public final EditText lessEditText;

  /**
   * Holds the view with id baby_record; saveButton and timeButton hold baby_save and baby_time the
   * same way.
   */
  @NonNull
  public final RoundTextView recordButton;

  @NonNull
  public final RoundTextView saveButton;

  @NonNull
  public final RoundTextView timeButton;

  @NonNull
  public final TextView babyTitle;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv3;

  /**
   * Parameters are named after the layout ids while several fields are not, so each assignment
   * below maps an id-named parameter to its field name.
   */
  private BabyActivityBabyMilkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView babyBack,
      @NonNull RoundTextView babyCircle, @NonNull RoundTextView babyCircle2,
      @NonNull RoundTextView babyCircle3, @NonNull TextView babyEditName, @NonNull Spinner babyFeed,
      @NonNull RoundConstraintLayout babyLayout, @NonNull EditText babyLess,
      @NonNull RoundTextView babyRecord, @NonNull RoundTextView babySave,
      @NonNull RoundTextView babyTime, @NonNull TextView babyTitle,
      @NonNull TextView tv, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.backIcon = babyBack;
    this.babyCircle = babyCircle;
    this.babyCircle2 = babyCircle2;
    this.babyCircle3 = babyCircle3;
    this.editNameText = babyEditName;
    this.feedSpinner = babyFeed;
    this.babyLayout = babyLayout;
    this.lessEditText = babyLess;
    this.recordButton = babyRecord;
    this.saveButton = babySave;
    this.timeButton = babyTime;
    this.babyTitle = babyTitle;
    this.tv = tv;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyActivityBabyMilkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields an unattached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyActivityBabyMilkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is the layout root rather than parent,
    // which bind relies on; parent only supplies layout params.
    View root = inflater.inflate(R.layout.baby_activity_baby_milk, parent, false);
    // Manual attach after inflating, which requires parent to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyActivityBabyMilkBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to that lookup, so the order below decides which
    // view is reported: if both baby_feed and tv3 are missing, the error names baby_feed.
    missingId: {
      id = R.id.baby_back;
      ImageView babyBack = rootView.findViewById(id);
      if (babyBack == null) {
        break missingId;
      }

      id = R.id.baby_circle;
      RoundTextView babyCircle = rootView.findViewById(id);
      if (babyCircle == null) {
        break missingId;
      }

      id = R.id.baby_circle2;
      RoundTextView babyCircle2 = rootView.findViewById(id);
      if (babyCircle2 == null) {
        break missingId;
      }

      id = R.id.baby_circle3;
      RoundTextView babyCircle3 = rootView.findViewById(id);
      if (babyCircle3 == null) {
        break missingId;
      }

      id = R.id.baby_editName;
      TextView babyEditName = rootView.findViewById(id);
      if (babyEditName == null) {
        break missingId;
      }

      id = R.id.baby_feed;
      Spinner babyFeed = rootView.findViewById(id);
      if (babyFeed == null) {
        break missingId;
      }

      id = R.id.baby_layout;
      RoundConstraintLayout babyLayout = rootView.findViewById(id);
      if (babyLayout == null) {
        break missingId;
      }

      id = R.id.baby_less;
      EditText babyLess = rootView.findViewById(id);
      if (babyLess == null) {
        break missingId;
      }

      id = R.id.baby_record;
      RoundTextView babyRecord = rootView.findViewById(id);
      if (babyRecord == null) {
        break missingId;
      }

      id = R.id.baby_save;
      RoundTextView babySave = rootView.findViewById(id);
      if (babySave == null) {
        break missingId;
      }

      id = R.id.baby_time;
      RoundTextView babyTime = rootView.findViewById(id);
      if (babyTime == null) {
        break missingId;
      }

      id = R.id.baby_title;
      TextView babyTitle = rootView.findViewById(id);
      if (babyTitle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed.
      return new BabyActivityBabyMilkBinding((ConstraintLayout) rootView, babyBack,
          babyCircle, babyCircle2, babyCircle3, babyEditName, babyFeed, babyLayout, babyLess,
          babyRecord, babySave, babyTime, babyTitle, tv, tv3);
    }
    // Only a failed lookup gets here; the thrown message ends with the resource name of the
    // missing id, such as the package-qualified name of R.id.baby_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
