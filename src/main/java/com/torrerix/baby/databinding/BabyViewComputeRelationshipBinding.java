/*
 * Binds the baby_view_compute_relationship layout, whose root is a RoundConstraintLayout holding
 * one RoundImageView found by the id compute_iv. inflate creates the view tree and passes it to
 * bind. bind returns the holder, or throws with that id's resource name if the image view is
 * absent.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;

import unnamed.StringCipherUtil;

public final class BabyViewComputeRelationshipBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundImageView computeIcon;

  private BabyViewComputeRelationshipBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundImageView computeIcon) {
    this.rootView = rootView;
    this.computeIcon = computeIcon;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyViewComputeRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyViewComputeRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added to parent
    // explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.baby_view_compute_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyViewComputeRelationshipBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.compute_iv;
      RoundImageView computeIcon = rootView.findViewById(id);
      if (computeIcon == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout, so binding a view of any other type throws
      // ClassCastException instead of the missing-view error.
      return new BabyViewComputeRelationshipBinding((RoundConstraintLayout) rootView, computeIcon);
    }
    // Only compute_iv can be missing at this point, so the message always ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
