/*
 * Builds a typed holder for the view tree of the component_win_score_keeping_timer_view layout: a
 * ConstraintLayout root, three ImageViews and one TextView. Both inflate overloads end in bind,
 * which looks up every child by id before calling the private constructor. A binding therefore
 * never exists with a missing view, and a failed lookup throws a NullPointerException that names
 * the absent id.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCipherUtil;

public final class ComponentWinScoreKeepingTimerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView winScoreKeepingTabBack;

  @NonNull
  public final ImageView winScoreKeepingTabFresh;

  @NonNull
  public final ImageView winScoreKeepingTabStart;

  @NonNull
  public final TextView winScoreKeepingTabTimer;

  private ComponentWinScoreKeepingTimerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView winScoreKeepingTabBack, @NonNull ImageView winScoreKeepingTabFresh,
      @NonNull ImageView winScoreKeepingTabStart, @NonNull TextView winScoreKeepingTabTimer) {
    this.rootView = rootView;
    this.winScoreKeepingTabBack = winScoreKeepingTabBack;
    this.winScoreKeepingTabFresh = winScoreKeepingTabFresh;
    this.winScoreKeepingTabStart = winScoreKeepingTabStart;
    this.winScoreKeepingTabTimer = winScoreKeepingTabTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWinScoreKeepingTimerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWinScoreKeepingTimerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // parent without adding the root to it. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.component_win_score_keeping_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWinScoreKeepingTimerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break skips the return and falls through to the throw below. At that point id still
    // holds the id that failed.
    missingId: {
      id = R.id.win_score_keeping_tab_back;
      ImageView winScoreKeepingTabBack = (ImageView) rootView.findViewById(id);
      if (winScoreKeepingTabBack == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_tab_fresh;
      ImageView winScoreKeepingTabFresh = (ImageView) rootView.findViewById(id);
      if (winScoreKeepingTabFresh == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_tab_start;
      ImageView winScoreKeepingTabStart = (ImageView) rootView.findViewById(id);
      if (winScoreKeepingTabStart == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_tab_timer;
      TextView winScoreKeepingTabTimer = (TextView) rootView.findViewById(id);
      if (winScoreKeepingTabTimer == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and each child cast requires the found view to
      // be of its declared type. Otherwise a ClassCastException is thrown.
      return new ComponentWinScoreKeepingTimerViewBinding((ConstraintLayout) rootView,
          winScoreKeepingTabBack, winScoreKeepingTabFresh, winScoreKeepingTabStart,
          winScoreKeepingTabTimer);
    }
    // Example: if the back view is found but the fresh one is not, id is
    // R.id.win_score_keeping_tab_fresh here. getResourceName then returns that id's full
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is whatever StringCipherUtil.encode returns for an empty input, followed by the
    // resource name.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
