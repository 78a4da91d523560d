/*
 * Gives typed access to the twelve child views of the walk_easily_drink_change_plan_dialog layout.
 * Inflating goes through inflate, which hands the root to bind. bind finds each child by id in a
 * fixed order, and only when all twelve are found does it build the binding around the root cast
 * to ConstraintLayout. Eight children are RoundTextView, one is an ImageView, one is a plain
 * TextView and two are LinearLayout, and each field keeps the type its lookup was assigned to. A
 * missing id stops binding with a NullPointerException naming that resource.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class WalkEasilyDrinkChangePlanDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView changePlanBt;

  @NonNull
  public final RoundTextView changePlanContainer;

  @NonNull
  public final RoundTextView changePlanCupMin;

  @NonNull
  public final RoundTextView changePlanCupNumber;

  @NonNull
  public final RoundTextView changePlanCupPlus;

  @NonNull
  public final ImageView changePlanExist;

  @NonNull
  public final RoundTextView changePlanMlMin;

  @NonNull
  public final RoundTextView changePlanMlNumber;

  @NonNull
  public final RoundTextView changePlanMlPlus;

  @NonNull
  public final TextView changePlanTitle;

  @NonNull
  public final LinearLayout changePlanVer1;

  @NonNull
  public final LinearLayout changePlanVer2;

  /**
   * Private, so every instance comes from bind after all twelve lookups have succeeded; the
   * arguments are stored as given, unchecked.
   */
  private WalkEasilyDrinkChangePlanDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView changePlanBt, @NonNull RoundTextView changePlanContainer,
      @NonNull RoundTextView changePlanCupMin, @NonNull RoundTextView changePlanCupNumber,
      @NonNull RoundTextView changePlanCupPlus, @NonNull ImageView changePlanExist,
      @NonNull RoundTextView changePlanMlMin, @NonNull RoundTextView changePlanMlNumber,
      @NonNull RoundTextView changePlanMlPlus, @NonNull TextView changePlanTitle,
      @NonNull LinearLayout changePlanVer1, @NonNull LinearLayout changePlanVer2) {
    this.rootView = rootView;
    this.changePlanBt = changePlanBt;
    this.changePlanContainer = changePlanContainer;
    this.changePlanCupMin = changePlanCupMin;
    this.changePlanCupNumber = changePlanCupNumber;
    this.changePlanCupPlus = changePlanCupPlus;
    this.changePlanExist = changePlanExist;
    this.changePlanMlMin = changePlanMlMin;
    this.changePlanMlNumber = changePlanMlNumber;
    this.changePlanMlPlus = changePlanMlPlus;
    this.changePlanTitle = changePlanTitle;
    this.changePlanVer1 = changePlanVer1;
    this.changePlanVer2 = changePlanVer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkEasilyDrinkChangePlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkEasilyDrinkChangePlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would return the parent instead of this root.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.walk_easily_drink_change_plan_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkEasilyDrinkChangePlanDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // The lookups search the subtree under rootView. The first null leaves the block with id still
    // set to that lookup, so later views are not checked.
    missingId: {
      id = R.id.changePlan_bt;
      // findViewById takes its return type from this variable, so a view with this id of another
      // type throws ClassCastException here instead of being reported as missing.
      RoundTextView changePlanBt = rootView.findViewById(id);
      if (changePlanBt == null) {
        break missingId;
      }

      id = R.id.changePlan_container;
      RoundTextView changePlanContainer = rootView.findViewById(id);
      if (changePlanContainer == null) {
        break missingId;
      }

      id = R.id.changePlan_cup_min;
      RoundTextView changePlanCupMin = rootView.findViewById(id);
      if (changePlanCupMin == null) {
        break missingId;
      }

      id = R.id.changePlan_cup_number;
      RoundTextView changePlanCupNumber = rootView.findViewById(id);
      if (changePlanCupNumber == null) {
        break missingId;
      }

      id = R.id.changePlan_cup_plus;
      RoundTextView changePlanCupPlus = rootView.findViewById(id);
      if (changePlanCupPlus == null) {
        break missingId;
      }

      id = R.id.changePlan_exist;
      // The same applies here with ImageView: a view under this id must be one, or the assignment
      // fails with ClassCastException.
      ImageView changePlanExist = rootView.findViewById(id);
      if (changePlanExist == null) {
        break missingId;
      }

      id = R.id.changePlan_ml_min;
      RoundTextView changePlanMlMin = rootView.findViewById(id);
      if (changePlanMlMin == null) {
        break missingId;
      }

      id = R.id.changePlan_ml_number;
      RoundTextView changePlanMlNumber = rootView.findViewById(id);
      if (changePlanMlNumber == null) {
        break missingId;
      }

      id = R.id.changePlan_ml_plus;
      RoundTextView changePlanMlPlus = rootView.findViewById(id);
      if (changePlanMlPlus == null) {
        break missingId;
      }

      id = R.id.changePlan_title;
      TextView changePlanTitle = rootView.findViewById(id);
      if (changePlanTitle == null) {
        break missingId;
      }

      id = R.id.changePlan_ver1;
      // Both ver lookups expect LinearLayout containers; a different view type under either id
      // fails with ClassCastException rather than NullPointerException.
      LinearLayout changePlanVer1 = rootView.findViewById(id);
      if (changePlanVer1 == null) {
        break missingId;
      }

      id = R.id.changePlan_ver2;
      LinearLayout changePlanVer2 = rootView.findViewById(id);
      if (changePlanVer2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new WalkEasilyDrinkChangePlanDialogBinding((ConstraintLayout) rootView, changePlanBt,
          changePlanContainer, changePlanCupMin, changePlanCupNumber, changePlanCupPlus,
          changePlanExist, changePlanMlMin, changePlanMlNumber, changePlanMlPlus, changePlanTitle,
          changePlanVer1, changePlanVer2);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
