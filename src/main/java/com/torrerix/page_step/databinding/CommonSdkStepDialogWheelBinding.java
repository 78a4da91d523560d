/*
 * Binds the wheel dialog layout to typed fields: a background image, a close button, an inner
 * ConstraintLayout, a TurnWheelBgView and a RecyclerView. inflate loads
 * R.layout.common_sdk_step_dialog_wheel and passes its root to bind, which checks all five
 * children by id before calling the private constructor. A missing child makes bind throw, naming
 * that child's resource.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;
import com.torrerix.page_step.view.TurnWheelBgView;

import unnamed.StringCipherUtil;

public final class CommonSdkStepDialogWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * bgImage is R.id.bg and wheelBackground is R.id.turn; the other field names follow their ids.
   */
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as a plain ConstraintLayout; the other dialogs bind their layout id as
   * RoundConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TurnWheelBgView wheelBackground;

  @NonNull
  public final RecyclerView wheelRecycler;

  private CommonSdkStepDialogWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout layout, @NonNull TurnWheelBgView wheelBackground,
      @NonNull RecyclerView wheelRecycler) {
    this.rootLayout = rootView;
    this.bgImage = bgImage;
    this.closeButton = closeButton;
    this.layout = layout;
    this.wheelBackground = wheelBackground;
    this.wheelRecycler = wheelRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommonSdkStepDialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; a given parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_wheel, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogWheelBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups follow alphabetical id order; a break leaves id set to the first id that was not
    // found.
    missingId: {
      id = R.id.bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.turn;
      TurnWheelBgView wheelBackground = rootView.findViewById(id);
      if (wheelBackground == null) {
        break missingId;
      }

      id = R.id.wheel_recycler;
      RecyclerView wheelRecycler = rootView.findViewById(id);
      if (wheelRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CommonSdkStepDialogWheelBinding((ConstraintLayout) rootView, bgImage, closeButton,
          layout, wheelBackground, wheelRecycler);
    }
    // For example, if R.id.turn is absent, bg, close and layout succeed, id stays R.id.turn, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
