/*
 * Binds the nine named children of the baby_view_baby_weight_compute layout to typed public
 * fields. inflate builds the layout and hands it to bind, which can also take a view inflated
 * elsewhere; bind either throws for the first child it cannot find or passes them all to the
 * private constructor, and getRoot returns the top ConstraintLayout.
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
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyViewBabyWeightComputeBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind requires the root view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBg;

  @NonNull
  public final RoundTextView certain;

  @NonNull
  public final ImageView download;

  @NonNull
  public final RoundImageView ivBaby;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RoundConstraintLayout topLayout;

  @NonNull
  public final TextView tvTool;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private BabyViewBabyWeightComputeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomBg, @NonNull RoundTextView certain, @NonNull ImageView download,
      @NonNull RoundImageView ivBaby, @NonNull RecyclerView recycler, @NonNull ImageView refresh,
      @NonNull RoundConstraintLayout topLayout, @NonNull TextView tvTool,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.certain = certain;
    this.download = download;
    this.ivBaby = ivBaby;
    this.recycler = recycler;
    this.refresh = refresh;
    this.topLayout = topLayout;
    this.tvTool = tvTool;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyViewBabyWeightComputeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no parent to build layout params from, so the root's XML
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyViewBabyWeightComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's top view for bind, even when attaching is
    // requested.
    View root = inflater.inflate(R.layout.baby_view_baby_weight_compute, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyViewBabyWeightComputeBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks to the throw with id still naming that lookup; if tv_tool is absent,
    // the message names tv_tool and the seven views found before it are dropped.
    missingId: {
      id = R.id.bottom_bg;
      TextView bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView certain = rootView.findViewById(id);
      if (certain == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.iv_baby;
      RoundImageView ivBaby = rootView.findViewById(id);
      if (ivBaby == null) {
        break missingId;
      }

      // Each binding searches only its own inflated tree, so the recycler and refresh ids, also
      // looked up by the plan binding, do not clash between the two layouts.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RoundConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_tool;
      TextView tvTool = rootView.findViewById(id);
      if (tvTool == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all lookups
      // succeed.
      return new BabyViewBabyWeightComputeBinding((ConstraintLayout) rootView, bottomBg, certain,
          download, ivBaby, recycler, refresh, topLayout, tvTool, tvWeight);
    }
    // getResourceName gives the failing id's package:type/name form, appended to the
    // StringCipherUtil.encode prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
