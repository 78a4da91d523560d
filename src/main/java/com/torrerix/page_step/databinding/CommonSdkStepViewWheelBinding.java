/*
 * Binds the wheel layout, a ConstraintLayout root around a single RecyclerView, to typed fields.
 * inflate creates the tree and may attach it to a parent, then hands the root to bind. bind
 * resolves the RecyclerView once, so callers can set its adapter and layout manager through the
 * field without repeating the lookup.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkStepViewWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView wheelRecycler;

  private CommonSdkStepViewWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView wheelRecycler) {
    this.rootView = rootView;
    this.wheelRecycler = wheelRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkStepViewWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepViewWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root instead of parent, which keeps
    // bind working on the right view. The caller then decides whether to attach it, using the
    // branch below.
    View root = inflater.inflate(R.layout.common_sdk_step_view_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepViewWheelBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one goes into the exception.
    int id;
    missingId: {
      id = R.id.wheel_recycler;
      RecyclerView wheelRecycler = rootView.findViewById(id);
      // A null result here means the view tree has no wheel_recycler id, typically because bind
      // was given a view from another layout.
      if (wheelRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type, so a layout whose
      // root is of another type fails here.
      return new CommonSdkStepViewWheelBinding((ConstraintLayout) rootView, wheelRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
