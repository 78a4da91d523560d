/*
 * Binds the view tree of the component_win_score_keeping_view layout to typed final fields under a
 * LinearLayout root. The fields are two mirrored sets of nine views, one per group, plus six views
 * outside either group, 24 in all. Callers reach a binding through inflate, which inflates the
 * layout and hands its root to bind, or through bind on an existing tree. bind resolves all 24 ids
 * in a fixed order and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/**
 * Every field is final and assigned once in the private constructor, so a binding cannot be
 * re-pointed at other views after bind returns.
 */
public final class ComponentWinScoreKeepingViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind only accepts a root that is a LinearLayout; any other root type
   * fails its cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine group1 fields run from here to winScoreKeepingGroup1TenScoreText. They mix
   * RoundEditText, RoundTextView, ImageView and TextView, and bind casts each lookup to exactly
   * that type.
   */
  @NonNull
  public final RoundEditText winScoreKeepingGroup1;

  @NonNull
  public final ImageView winScoreKeepingGroup1FootballPoint;

  @NonNull
  public final TextView winScoreKeepingGroup1FootballPointText;

  @NonNull
  public final RoundTextView winScoreKeepingGroup1Minus;

  @NonNull
  public final ImageView winScoreKeepingGroup1Mistakes;

  @NonNull
  public final TextView winScoreKeepingGroup1MistakesText;

  @NonNull
  public final TextView winScoreKeepingGroup1OneScoreText;

  @NonNull
  public final RoundTextView winScoreKeepingGroup1Plus;

  @NonNull
  public final TextView winScoreKeepingGroup1TenScoreText;

  /**
   * The group2 fields mirror group1 field for field and type for type. bind fills them from ids
   * that differ from the group1 ids only in the group number.
   */
  @NonNull
  public final RoundEditText winScoreKeepingGroup2;

  @NonNull
  public final ImageView winScoreKeepingGroup2FootballPoint;

  @NonNull
  public final TextView winScoreKeepingGroup2FootballPointText;

  @NonNull
  public final RoundTextView winScoreKeepingGroup2Minus;

  @NonNull
  public final ImageView winScoreKeepingGroup2Mistakes;

  @NonNull
  public final TextView winScoreKeepingGroup2MistakesText;

  @NonNull
  public final TextView winScoreKeepingGroup2OneScoreText;

  @NonNull
  public final RoundTextView winScoreKeepingGroup2Plus;

  @NonNull
  public final TextView winScoreKeepingGroup2TenScoreText;

  /**
   * These last six fields carry no group number in their ids and are looked up after both groups.
   */
  @NonNull
  public final ImageView winScoreKeepingScore;

  @NonNull
  public final RoundTextView winScoreKeepingStart;

  @NonNull
  public final ImageView winScoreKeepingTimer;

  @NonNull
  public final TextView winScoreKeepingTimerText;

  @NonNull
  public final TextView winScoreKeepingTitle;

  @NonNull
  public final TextView winScoreKeepingVs;

  /**
   * bind must pass arguments in this exact order. Many neighbouring parameters share a type, such
   * as the TextView ones, so swapping two of them in the call would still compile but store views
   * under the wrong fields.
   */
  private ComponentWinScoreKeepingViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditText winScoreKeepingGroup1, @NonNull ImageView winScoreKeepingGroup1FootballPoint,
      @NonNull TextView winScoreKeepingGroup1FootballPointText,
      @NonNull RoundTextView winScoreKeepingGroup1Minus, @NonNull ImageView winScoreKeepingGroup1Mistakes,
      @NonNull TextView winScoreKeepingGroup1MistakesText,
      @NonNull TextView winScoreKeepingGroup1OneScoreText,
      @NonNull RoundTextView winScoreKeepingGroup1Plus,
      @NonNull TextView winScoreKeepingGroup1TenScoreText,
      @NonNull RoundEditText winScoreKeepingGroup2, @NonNull ImageView winScoreKeepingGroup2FootballPoint,
      @NonNull TextView winScoreKeepingGroup2FootballPointText,
      @NonNull RoundTextView winScoreKeepingGroup2Minus, @NonNull ImageView winScoreKeepingGroup2Mistakes,
      @NonNull TextView winScoreKeepingGroup2MistakesText,
      @NonNull TextView winScoreKeepingGroup2OneScoreText,
      @NonNull RoundTextView winScoreKeepingGroup2Plus,
      @NonNull TextView winScoreKeepingGroup2TenScoreText, @NonNull ImageView winScoreKeepingScore,
      @NonNull RoundTextView winScoreKeepingStart, @NonNull ImageView winScoreKeepingTimer,
      @NonNull TextView winScoreKeepingTimerText, @NonNull TextView winScoreKeepingTitle,
      @NonNull TextView winScoreKeepingVs) {
    this.rootView = rootView;
    this.winScoreKeepingGroup1 = winScoreKeepingGroup1;
    this.winScoreKeepingGroup1FootballPoint = winScoreKeepingGroup1FootballPoint;
    this.winScoreKeepingGroup1FootballPointText = winScoreKeepingGroup1FootballPointText;
    this.winScoreKeepingGroup1Minus = winScoreKeepingGroup1Minus;
    this.winScoreKeepingGroup1Mistakes = winScoreKeepingGroup1Mistakes;
    this.winScoreKeepingGroup1MistakesText = winScoreKeepingGroup1MistakesText;
    this.winScoreKeepingGroup1OneScoreText = winScoreKeepingGroup1OneScoreText;
    this.winScoreKeepingGroup1Plus = winScoreKeepingGroup1Plus;
    this.winScoreKeepingGroup1TenScoreText = winScoreKeepingGroup1TenScoreText;
    this.winScoreKeepingGroup2 = winScoreKeepingGroup2;
    this.winScoreKeepingGroup2FootballPoint = winScoreKeepingGroup2FootballPoint;
    this.winScoreKeepingGroup2FootballPointText = winScoreKeepingGroup2FootballPointText;
    this.winScoreKeepingGroup2Minus = winScoreKeepingGroup2Minus;
    this.winScoreKeepingGroup2Mistakes = winScoreKeepingGroup2Mistakes;
    this.winScoreKeepingGroup2MistakesText = winScoreKeepingGroup2MistakesText;
    this.winScoreKeepingGroup2OneScoreText = winScoreKeepingGroup2OneScoreText;
    this.winScoreKeepingGroup2Plus = winScoreKeepingGroup2Plus;
    this.winScoreKeepingGroup2TenScoreText = winScoreKeepingGroup2TenScoreText;
    this.winScoreKeepingScore = winScoreKeepingScore;
    this.winScoreKeepingStart = winScoreKeepingStart;
    this.winScoreKeepingTimer = winScoreKeepingTimer;
    this.winScoreKeepingTimerText = winScoreKeepingTimerText;
    this.winScoreKeepingTitle = winScoreKeepingTitle;
    this.winScoreKeepingVs = winScoreKeepingVs;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWinScoreKeepingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root is returned detached, and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWinScoreKeepingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attachToParent false lets it create layout params for the
    // root from parent without adding it. The add happens below only on request, and then parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.component_win_score_keeping_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWinScoreKeepingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and continues at the throw, with id left
    // at the last id tried.
    missingId: {
      // Lookups follow field order and stop at the first null result. If several views are absent,
      // only the earliest one in this order is reported.
      id = R.id.win_score_keeping_group1;
      RoundEditText winScoreKeepingGroup1 = (RoundEditText) rootView.findViewById(id);
      if (winScoreKeepingGroup1 == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group1_football_point;
      ImageView winScoreKeepingGroup1FootballPoint = (ImageView) rootView.findViewById(id);
      if (winScoreKeepingGroup1FootballPoint == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group1_football_point_text;
      TextView winScoreKeepingGroup1FootballPointText = (TextView) rootView.findViewById(id);
      if (winScoreKeepingGroup1FootballPointText == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group1_minus;
      RoundTextView winScoreKeepingGroup1Minus = (RoundTextView) rootView.findViewById(id);
      if (winScoreKeepingGroup1Minus == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group1_mistakes;
      ImageView winScoreKeepingGroup1Mistakes = (ImageView) rootView.findViewById(id);
      if (winScoreKeepingGroup1Mistakes == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group1_mistakes_text;
      TextView winScoreKeepingGroup1MistakesText = (TextView) rootView.findViewById(id);
      if (winScoreKeepingGroup1MistakesText == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group1_one_score_text;
      TextView winScoreKeepingGroup1OneScoreText = (TextView) rootView.findViewById(id);
      if (winScoreKeepingGroup1OneScoreText == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group1_plus;
      RoundTextView winScoreKeepingGroup1Plus = (RoundTextView) rootView.findViewById(id);
      if (winScoreKeepingGroup1Plus == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group1_ten_score_text;
      TextView winScoreKeepingGroup1TenScoreText = (TextView) rootView.findViewById(id);
      if (winScoreKeepingGroup1TenScoreText == null) {
        break missingId;
      }

      // From here the nine group1 steps repeat with group2 ids, in the same relative order.
      id = R.id.win_score_keeping_group2;
      RoundEditText winScoreKeepingGroup2 = (RoundEditText) rootView.findViewById(id);
      if (winScoreKeepingGroup2 == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group2_football_point;
      ImageView winScoreKeepingGroup2FootballPoint = (ImageView) rootView.findViewById(id);
      if (winScoreKeepingGroup2FootballPoint == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group2_football_point_text;
      TextView winScoreKeepingGroup2FootballPointText = (TextView) rootView.findViewById(id);
      if (winScoreKeepingGroup2FootballPointText == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group2_minus;
      RoundTextView winScoreKeepingGroup2Minus = (RoundTextView) rootView.findViewById(id);
      if (winScoreKeepingGroup2Minus == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group2_mistakes;
      ImageView winScoreKeepingGroup2Mistakes = (ImageView) rootView.findViewById(id);
      if (winScoreKeepingGroup2Mistakes == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group2_mistakes_text;
      TextView winScoreKeepingGroup2MistakesText = (TextView) rootView.findViewById(id);
      if (winScoreKeepingGroup2MistakesText == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group2_one_score_text;
      TextView winScoreKeepingGroup2OneScoreText = (TextView) rootView.findViewById(id);
      if (winScoreKeepingGroup2OneScoreText == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group2_plus;
      RoundTextView winScoreKeepingGroup2Plus = (RoundTextView) rootView.findViewById(id);
      if (winScoreKeepingGroup2Plus == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_group2_ten_score_text;
      TextView winScoreKeepingGroup2TenScoreText = (TextView) rootView.findViewById(id);
      if (winScoreKeepingGroup2TenScoreText == null) {
        break missingId;
      }

      // The six ungrouped views are resolved last. A missing one is reported only after all
      // eighteen group views were found.
      id = R.id.win_score_keeping_score;
      ImageView winScoreKeepingScore = (ImageView) rootView.findViewById(id);
      if (winScoreKeepingScore == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_start;
      RoundTextView winScoreKeepingStart = (RoundTextView) rootView.findViewById(id);
      if (winScoreKeepingStart == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_timer;
      ImageView winScoreKeepingTimer = (ImageView) rootView.findViewById(id);
      if (winScoreKeepingTimer == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_timer_text;
      TextView winScoreKeepingTimerText = (TextView) rootView.findViewById(id);
      if (winScoreKeepingTimerText == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_title;
      TextView winScoreKeepingTitle = (TextView) rootView.findViewById(id);
      if (winScoreKeepingTitle == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_vs;
      TextView winScoreKeepingVs = (TextView) rootView.findViewById(id);
      if (winScoreKeepingVs == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The root is cast to LinearLayout,
      // which throws ClassCastException if the view passed to bind is of another type.
      return new ComponentWinScoreKeepingViewBinding((LinearLayout) rootView, winScoreKeepingGroup1,
          winScoreKeepingGroup1FootballPoint, winScoreKeepingGroup1FootballPointText,
          winScoreKeepingGroup1Minus, winScoreKeepingGroup1Mistakes,
          winScoreKeepingGroup1MistakesText, winScoreKeepingGroup1OneScoreText,
          winScoreKeepingGroup1Plus, winScoreKeepingGroup1TenScoreText, winScoreKeepingGroup2,
          winScoreKeepingGroup2FootballPoint, winScoreKeepingGroup2FootballPointText,
          winScoreKeepingGroup2Minus, winScoreKeepingGroup2Mistakes,
          winScoreKeepingGroup2MistakesText, winScoreKeepingGroup2OneScoreText,
          winScoreKeepingGroup2Plus, winScoreKeepingGroup2TenScoreText, winScoreKeepingScore,
          winScoreKeepingStart, winScoreKeepingTimer, winScoreKeepingTimerText, winScoreKeepingTitle,
          winScoreKeepingVs);
    }
    // Example: if the first twelve lookups succeed but win_score_keeping_group2_minus, the
    // thirteenth, is absent, id holds R.id.win_score_keeping_group2_minus. getResourceName returns
    // its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the value StringCipherUtil.encode returns for an empty input, with the
    // resource name appended.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
