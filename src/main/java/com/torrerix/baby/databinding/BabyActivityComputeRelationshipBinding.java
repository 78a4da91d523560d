/*
 * Binds the baby_activity_compute_relationship layout to typed fields: an EditText, two
 * RecyclerViews, a RoundTextView, text labels, a nested ConstraintLayout and a plain View. Callers
 * can inflate a fresh tree with either inflate overload, which ends in bind, or hand an inflated
 * view to bind. bind finds each of the nine views in turn and throws on the first missing id.
 * Otherwise it passes them to the private constructor, and getRoot returns the outer
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyActivityComputeRelationshipBinding implements ViewBinding {
  /**
   * Outer layout root, which is a different view from the computeBg container below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView computeBack;

  @NonNull
  public final ConstraintLayout computeBg;

  /**
   * Typed only as View, so a caller needs a cast to reach any widget-specific method.
   */
  @NonNull
  public final View computeBorder;

  @NonNull
  public final RoundTextView computeEqual;

  @NonNull
  public final EditText computeEt;

  /**
   * The binding only exposes this list; any adapter or layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView computeRecycler1;

  @NonNull
  public final RecyclerView computeRecycler2;

  @NonNull
  public final TextView computeResult;

  @NonNull
  public final TextView computeTitle;

  private BabyActivityComputeRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView computeBack, @NonNull ConstraintLayout computeBg,
      @NonNull View computeBorder, @NonNull RoundTextView computeEqual, @NonNull EditText computeEt,
      @NonNull RecyclerView computeRecycler1, @NonNull RecyclerView computeRecycler2,
      @NonNull TextView computeResult, @NonNull TextView computeTitle) {
    this.rootView = rootView;
    this.computeBack = computeBack;
    this.computeBg = computeBg;
    this.computeBorder = computeBorder;
    this.computeEqual = computeEqual;
    this.computeEt = computeEt;
    this.computeRecycler1 = computeRecycler1;
    this.computeRecycler2 = computeRecycler2;
    this.computeResult = computeResult;
    this.computeTitle = computeTitle;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static BabyActivityComputeRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyActivityComputeRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attach is false so the returned view is the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.baby_activity_compute_relationship, parent, false);
    // parent must not be null when this flag is true, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyActivityComputeRelationshipBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported.
    int id;
    // A null result at any step breaks here and skips the return; id then holds the id that was
    // not found.
    missingId: {
      id = R.id.compute_back;
      ImageView computeBack = rootView.findViewById(id);
      if (computeBack == null) {
        break missingId;
      }

      id = R.id.compute_bg;
      ConstraintLayout computeBg = rootView.findViewById(id);
      if (computeBg == null) {
        break missingId;
      }

      id = R.id.compute_border;
      View computeBorder = rootView.findViewById(id);
      if (computeBorder == null) {
        break missingId;
      }

      id = R.id.compute_equal;
      RoundTextView computeEqual = rootView.findViewById(id);
      if (computeEqual == null) {
        break missingId;
      }

      id = R.id.compute_et;
      EditText computeEt = rootView.findViewById(id);
      if (computeEt == null) {
        break missingId;
      }

      id = R.id.compute_recycler1;
      RecyclerView computeRecycler1 = rootView.findViewById(id);
      if (computeRecycler1 == null) {
        break missingId;
      }

      id = R.id.compute_recycler2;
      RecyclerView computeRecycler2 = rootView.findViewById(id);
      if (computeRecycler2 == null) {
        break missingId;
      }

      id = R.id.compute_result;
      TextView computeResult = rootView.findViewById(id);
      if (computeResult == null) {
        break missingId;
      }

      id = R.id.compute_title;
      TextView computeTitle = rootView.findViewById(id);
      if (computeTitle == null) {
        break missingId;
      }

      // Runs only after all nine views are found; a root of any other type than ConstraintLayout
      // makes this cast throw.
      return new BabyActivityComputeRelationshipBinding((ConstraintLayout) rootView, computeBack,
          computeBg, computeBorder, computeEqual, computeEt, computeRecycler1, computeRecycler2,
          computeResult, computeTitle);
    }
    // For example, a missing list yields a full name ending in id/compute_recycler2.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the StringCipherUtil prefix followed by the resource name of the
    // missing view.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
