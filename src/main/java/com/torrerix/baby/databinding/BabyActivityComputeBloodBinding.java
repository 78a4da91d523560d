/*
 * Binds the views of the baby_activity_compute_blood layout, which hold two EditText fields,
 * several RoundTextView controls, two RoundConstraintLayout containers and plain labels, to typed
 * fields. Inflation goes through the two-argument inflate overload into bind, and callers with an
 * existing view call bind directly. bind tries the twelve ids in a fixed order and fails on the
 * first missing one. The root and the twelve views then go to the private constructor, and getRoot
 * hands the root back as a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/**
 * Each public field is final and non-null once an instance exists, since bind checks every lookup
 * before it calls the constructor.
 */
public final class BabyActivityComputeBloodBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView computeBack;

  @NonNull
  public final RoundTextView computeCompute;

  /**
   * Editable input field; the binding only exposes the widget and does not read or check its text.
   */
  @NonNull
  public final EditText computeHeightMan;

  @NonNull
  public final EditText computeHeightMate;

  /**
   * Custom container type; bind requires the view with this id to be a RoundConstraintLayout, or
   * the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout computeLayout1;

  @NonNull
  public final RoundConstraintLayout computeLayout2;

  @NonNull
  public final RoundTextView computeMateBlood;

  @NonNull
  public final TextView computeStatement;

  @NonNull
  public final TextView computeTitle;

  @NonNull
  public final TextView computeTv1;

  @NonNull
  public final TextView computeTv2;

  @NonNull
  public final RoundTextView computeYoursBlood;

  private BabyActivityComputeBloodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView computeBack, @NonNull RoundTextView computeCompute,
      @NonNull EditText computeHeightMan, @NonNull EditText computeHeightMate,
      @NonNull RoundConstraintLayout computeLayout1,
      @NonNull RoundConstraintLayout computeLayout2,
      @NonNull RoundTextView computeMateBlood, @NonNull TextView computeStatement,
      @NonNull TextView computeTitle, @NonNull TextView computeTv1, @NonNull TextView computeTv2,
      @NonNull RoundTextView computeYoursBlood) {
    this.rootView = rootView;
    this.computeBack = computeBack;
    this.computeCompute = computeCompute;
    this.computeHeightMan = computeHeightMan;
    this.computeHeightMate = computeHeightMate;
    this.computeLayout1 = computeLayout1;
    this.computeLayout2 = computeLayout2;
    this.computeMateBlood = computeMateBlood;
    this.computeStatement = computeStatement;
    this.computeTitle = computeTitle;
    this.computeTv1 = computeTv1;
    this.computeTv2 = computeTv2;
    this.computeYoursBlood = computeYoursBlood;
  }

  /**
   * Gives back the root that was passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller gets a detached root with no parent
   * layout params.
   */
  @NonNull
  public static BabyActivityComputeBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyActivityComputeBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while leaving attach false lets the root take layout params
    // from that parent, and the call still returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.baby_activity_compute_blood, parent, false);
    // A true flag with a null parent fails here, so callers must pair attachToParent with a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyActivityComputeBloodBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported.
    int id;
    // Each null lookup jumps past the return to the error lines below, with id left on the id that
    // was just tried.
    missingId: {
      // The lookup order decides which id is reported: if both compute_back and compute_title are
      // absent, compute_back is tried first and is the one named in the exception.
      id = R.id.compute_back;
      ImageView computeBack = rootView.findViewById(id);
      if (computeBack == null) {
        break missingId;
      }

      id = R.id.compute_compute;
      RoundTextView computeCompute = rootView.findViewById(id);
      if (computeCompute == null) {
        break missingId;
      }

      id = R.id.compute_heightMan;
      EditText computeHeightMan = rootView.findViewById(id);
      if (computeHeightMan == null) {
        break missingId;
      }

      id = R.id.compute_heightMate;
      EditText computeHeightMate = rootView.findViewById(id);
      if (computeHeightMate == null) {
        break missingId;
      }

      id = R.id.compute_layout1;
      RoundConstraintLayout computeLayout1 = rootView.findViewById(id);
      if (computeLayout1 == null) {
        break missingId;
      }

      id = R.id.compute_layout2;
      RoundConstraintLayout computeLayout2 = rootView.findViewById(id);
      if (computeLayout2 == null) {
        break missingId;
      }

      id = R.id.compute_mate_blood;
      RoundTextView computeMateBlood = rootView.findViewById(id);
      if (computeMateBlood == null) {
        break missingId;
      }

      id = R.id.compute_statement;
      TextView computeStatement = rootView.findViewById(id);
      if (computeStatement == null) {
        break missingId;
      }

      id = R.id.compute_title;
      TextView computeTitle = rootView.findViewById(id);
      if (computeTitle == null) {
        break missingId;
      }

      id = R.id.compute_tv1;
      TextView computeTv1 = rootView.findViewById(id);
      if (computeTv1 == null) {
        break missingId;
      }

      id = R.id.compute_tv2;
      TextView computeTv2 = rootView.findViewById(id);
      if (computeTv2 == null) {
        break missingId;
      }

      id = R.id.compute_yours_blood;
      RoundTextView computeYoursBlood = rootView.findViewById(id);
      if (computeYoursBlood == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root itself must be a
      // ConstraintLayout for this cast to succeed.
      return new BabyActivityComputeBloodBinding((ConstraintLayout) rootView, computeBack,
          computeCompute, computeHeightMan, computeHeightMate, computeLayout1, computeLayout2,
          computeMateBlood, computeStatement, computeTitle, computeTv1, computeTv2,
          computeYoursBlood);
    }
    // Turns the numeric id into its full resource name, such as one ending in
    // id/compute_heightMate, so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the StringCipherUtil prefix with that name, and no partial binding
    // is ever returned.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
