/*
 * Wraps the baby_activity_luckybb_add layout in typed fields: two RoundEditTextOld inputs, a photo
 * RecyclerView, RoundTextView controls, a back image and label, and two inner ConstraintLayout
 * sections. The inflate overloads build the tree and pass it to bind, which can also be called on
 * an existing view. bind checks the nine ids one at a time, throws on the first missing one, and
 * otherwise builds the binding through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundEditTextOld;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/**
 * Instances come only from bind, so each public field is a non-null view of the type shown.
 */
public final class BabyActivityLuckybbAddBinding implements ViewBinding {
  /**
   * Outer root of the layout, which is a different view from the toolbar and operateBottom fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addPhotoRv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView edDate;

  @NonNull
  public final RoundEditTextOld edRemark;

  @NonNull
  public final RoundEditTextOld edTitle;

  @NonNull
  public final ConstraintLayout operateBottom;

  @NonNull
  public final RoundTextView sure;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvBack;

  private BabyActivityLuckybbAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addPhotoRv, @NonNull ImageView back, @NonNull RoundTextView edDate,
      @NonNull RoundEditTextOld edRemark, @NonNull RoundEditTextOld edTitle,
      @NonNull ConstraintLayout operateBottom, @NonNull RoundTextView sure,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.addPhotoRv = addPhotoRv;
    this.back = back;
    this.edDate = edDate;
    this.edRemark = edRemark;
    this.edTitle = edTitle;
    this.operateBottom = operateBottom;
    this.sure = sure;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the caller must attach the returned root, for example through
   * setContentView.
   */
  @NonNull
  public static BabyActivityLuckybbAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyActivityLuckybbAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false on purpose: the inflater then returns the layout root, which bind
    // needs, and parent still supplies layout params.
    View root = inflater.inflate(R.layout.baby_activity_luckybb_add, parent, false);
    // When the flag is true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyActivityLuckybbAddBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported.
    int id;
    // Every failed lookup leaves this block at once with id set to the id that failed, so only the
    // first missing view is ever reported.
    missingId: {
      id = R.id.addPhotoRv;
      RecyclerView addPhotoRv = rootView.findViewById(id);
      if (addPhotoRv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edDate;
      RoundTextView edDate = rootView.findViewById(id);
      if (edDate == null) {
        break missingId;
      }

      id = R.id.edRemark;
      RoundEditTextOld edRemark = rootView.findViewById(id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.edTitle;
      RoundEditTextOld edTitle = rootView.findViewById(id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.operateBottom;
      ConstraintLayout operateBottom = rootView.findViewById(id);
      if (operateBottom == null) {
        break missingId;
      }

      id = R.id.sure;
      RoundTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root also has to be a ConstraintLayout or
      // the cast throws.
      return new BabyActivityLuckybbAddBinding((ConstraintLayout) rootView, addPhotoRv, back, edDate,
          edRemark, edTitle, operateBottom, sure, toolbar, tvBack);
    }
    // Resolves the id to its package:type/entry name, for example ending in id/edTitle when that
    // field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the StringCipherUtil prefix joined to that name; this path returns nothing.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
