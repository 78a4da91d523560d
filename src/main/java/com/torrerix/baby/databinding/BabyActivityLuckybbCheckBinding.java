/*
 * Binds the baby_activity_luckybb_check layout to typed references for its back image, photo list,
 * toolbar and three RoundTextView fields. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up all six children by id and builds the binding only when every one is
 * found; otherwise it throws a NullPointerException carrying the resource name of the first id
 * that failed.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyActivityLuckybbCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final RoundTextView date;

  @NonNull
  public final RoundTextView remark;

  @NonNull
  public final RoundTextView title;

  private BabyActivityLuckybbCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RecyclerView photoRv, @NonNull ConstraintLayout toolbar,
      @NonNull RoundTextView tvDate, @NonNull RoundTextView tvRemark,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.photoRv = photoRv;
    this.toolbar = toolbar;
    // The date, remark and title fields are filled from the views with ids tvDate, tvRemark and
    // tvTitle, so field names and layout ids differ.
    this.date = tvDate;
    this.remark = tvRemark;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyActivityLuckybbCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyActivityLuckybbCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false the inflater can still take layout params from parent, and
    // attaching is done separately below. A null parent is only allowed when attachToParent is
    // false, because otherwise addView is called on null.
    View root = inflater.inflate(R.layout.baby_activity_luckybb_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyActivityLuckybbCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    // Each failed lookup leaves this block with id still holding the id just tried. For example,
    // if back is found but photoRv is not, id equals R.id.photoRv when the message is built below.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.photoRv;
      RecyclerView photoRv = rootView.findViewById(id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      RoundTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      RoundTextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the NullPointerException below.
      return new BabyActivityLuckybbCheckBinding((ConstraintLayout) rootView, back, photoRv,
          toolbar, tvDate, tvRemark, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringCipherUtil.encode followed by the full resource name from
    // getResourceName, in package:type/entry form.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
