/*
 * Binds R.layout.common_sdk_fragment_game_entrance to its root ConstraintLayout and two children,
 * a LinearLayout and a RoundConstraintLayout. Inflation goes through bind, which checks container
 * then layout and throws on the first one it cannot find.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkFragmentGameEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundConstraintLayout layout;

  private CommonSdkFragmentGameEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull RoundConstraintLayout layout) {
    this.rootView = rootView;
    this.container = container;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFragmentGameEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFragmentGameEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned; addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_sdk_fragment_game_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFragmentGameEntranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout;
      // findViewById casts to the declared type at this assignment, so a view with this id that is
      // not a RoundConstraintLayout throws ClassCastException instead of the missing-view error.
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast throws ClassCastException if the
      // top-level view is not a ConstraintLayout.
      return new CommonSdkFragmentGameEntranceBinding((ConstraintLayout) rootView, container,
          layout);
    }
    // If container is missing, id is still R.id.container, so its resource name follows
    // StringCipherUtil.encode of an empty string in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
