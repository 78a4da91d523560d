/*
 * Binds the component_step_five_chess_view layout to a typed holder exposing its root LinearLayout
 * and two RoundImageView children. Either inflate overload inflates the layout and hands the root
 * to bind. bind can also be called directly on a root inflated elsewhere; it looks up each child
 * by id and fails on the first one absent.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundImageView;

import unnamed.StringCipherUtil;

public final class ComponentStepFiveChessViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView chessPve;

  @NonNull
  public final RoundImageView chessPvp;

  private ComponentStepFiveChessViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView stepFiveChessPve, @NonNull RoundImageView stepFiveChessPvp) {
    this.rootView = rootView;
    this.chessPve = stepFiveChessPve;
    this.chessPvp = stepFiveChessPvp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentStepFiveChessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStepFiveChessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done separately below, so both inflate overloads end in bind on the same root.
    View root = inflater.inflate(R.layout.component_step_five_chess_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStepFiveChessViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.step_five_chess_pve;
      RoundImageView stepFiveChessPve = rootView.findViewById(id);
      if (stepFiveChessPve == null) {
        break missingId;
      }

      id = R.id.step_five_chess_pvp;
      RoundImageView stepFiveChessPvp = rootView.findViewById(id);
      if (stepFiveChessPvp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new ComponentStepFiveChessViewBinding((LinearLayout) rootView, stepFiveChessPve,
          stepFiveChessPvp);
    }
    // Only reached through a break, so id names the first view not found; with both views missing,
    // the message names step_five_chess_pve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
