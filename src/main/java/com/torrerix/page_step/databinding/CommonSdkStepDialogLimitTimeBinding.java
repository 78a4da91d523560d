/*
 * Binds the common_sdk_step_dialog_limit_time layout into one object with five public child views,
 * all of them images except a ConstraintLayout container. inflate builds the tree and passes it to
 * bind. bind finds each child by id in field order and returns the binding only when all five
 * exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkStepDialogLimitTimeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it holds the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView openIv;

  @NonNull
  public final ImageView topIv;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null.
   */
  private CommonSdkStepDialogLimitTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView guideIv, @NonNull ConstraintLayout layout,
      @NonNull ImageView openIv, @NonNull ImageView topIv) {
    this.root = rootView;
    this.close = close;
    this.guideIv = guideIv;
    this.layout = layout;
    this.openIv = openIv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkStepDialogLimitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogLimitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, while false leaves it detached; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_limit_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogLimitTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order, so when both guide_iv and top_iv are missing, the exception
    // names guide_iv.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIv = rootView.findViewById(id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.layout;
      // This binding reads R.id.layout as a plain ConstraintLayout, while the auto redpack and
      // crash redpacket bindings read it as a RoundConstraintLayout.
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.open_iv;
      ImageView openIv = rootView.findViewById(id);
      if (openIv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new CommonSdkStepDialogLimitTimeBinding((ConstraintLayout) rootView, close, guideIv,
          layout, openIv, topIv);
    }
    // Only a break reaches here, so id is the missing view's id; getResourceName turns it into its
    // full name and throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decrypt("").concat(missingId));
  }
}
