/*
 * Binds the baby_activity_luckybb_edit layout to typed references: a back image, a date text,
 * RoundEditTextOld inputs for remark and title, a photo list, a bottom bar with a sure button, a
 * toolbar and a delete text. inflate creates the view tree and hands it to bind. bind checks nine
 * child ids in a fixed order and constructs the binding only if all are present; otherwise it
 * throws a NullPointerException naming the first id it could not find.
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

public final class BabyActivityLuckybbEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView date;

  /**
   * remark and title are RoundEditTextOld inputs, while date is a RoundTextView, so in this layout
   * the date cannot be typed directly.
   */
  @NonNull
  public final RoundEditTextOld remark;

  @NonNull
  public final RoundEditTextOld title;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final ConstraintLayout operateBottom;

  @NonNull
  public final RoundTextView sure;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView delete;

  private BabyActivityLuckybbEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView edDate, @NonNull RoundEditTextOld edRemark,
      @NonNull RoundEditTextOld edTitle, @NonNull RecyclerView editPhotoRv,
      @NonNull ConstraintLayout operateBottom, @NonNull RoundTextView sure,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.back = back;
    // Several fields are renamed from their ids: date from edDate, remark from edRemark, title
    // from edTitle, photoRv from editPhotoRv and delete from tvDelete.
    this.date = edDate;
    this.remark = edRemark;
    this.title = edTitle;
    this.photoRv = editPhotoRv;
    this.operateBottom = operateBottom;
    this.sure = sure;
    this.toolbar = toolbar;
    this.delete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyActivityLuckybbEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyActivityLuckybbEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params without attaching.
    // The addView call below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.baby_activity_luckybb_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyActivityLuckybbEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    // Lookups run in the order back, edDate, edRemark, edTitle, editPhotoRv, operateBottom, sure,
    // toolbar, tvDelete. If several views are absent, only the earliest in this order is reported,
    // because the first break skips the rest.
    missingId: {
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

      // The list is looked up by the id editPhotoRv, while BabyActivityLuckybbCheckBinding uses
      // photoRv, so the two layouts cannot swap list ids without changing these lookups.
      id = R.id.editPhotoRv;
      RecyclerView editPhotoRv = rootView.findViewById(id);
      if (editPhotoRv == null) {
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

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root type fails
      // here with a ClassCastException.
      return new BabyActivityLuckybbEditBinding((ConstraintLayout) rootView, back, edDate, edRemark,
          edTitle, editPhotoRv, operateBottom, sure, toolbar, tvDelete);
    }
    // getResourceName gives the full name of the failed id; if only tvDelete is missing, the name
    // ends in id/tvDelete and is appended to the StringCipherUtil.encode result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
