/*
 * Binds the activity_step_five_chess layout and exposes its root ConstraintLayout and sixteen
 * child views as final fields: nine ImageViews, six TextViews and one ChessBoardView. Either
 * inflate overload builds the tree with the inflater and hands the root to bind. bind looks up
 * each view by id in a fixed order, then calls the private constructor, which copies each view
 * into its field. The first id that findViewById cannot resolve stops the lookups and becomes a
 * NullPointerException. Its message ends with that id's resource name, so no binding is ever
 * returned with a null field.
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
import com.torrerix.component.view.ChessBoardView;

import unnamed.StringCipherUtil;

public final class ActivityStepFiveChessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backPeople;

  @NonNull
  public final ImageView backPeopleChess1;

  @NonNull
  public final ImageView backPeopleChess2;

  @NonNull
  public final TextView backPeopleColor1;

  @NonNull
  public final TextView backPeopleColor2;

  @NonNull
  public final TextView backPeopleText1;

  @NonNull
  public final TextView backPeopleText2;

  /**
   * Filled from the view with id step_five_chess_borad, the only field of a project-specific view
   * type. The layout must declare a ChessBoardView under that id, or the assignment in bind fails
   * with ClassCastException before the null check is reached.
   */
  @NonNull
  public final ChessBoardView board;

  @NonNull
  public final ImageView lose;

  @NonNull
  public final ImageView newGame;

  @NonNull
  public final ImageView regret;

  @NonNull
  public final TextView timer;

  @NonNull
  public final ImageView timerClock;

  @NonNull
  public final ImageView timerContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameter order must match the argument order of the call in bind. Many neighbours share a
   * type, such as the nine ImageViews, so a swapped pair would still compile but wire the wrong
   * view to a field.
   */
  private ActivityStepFiveChessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stepFiveChessBack, @NonNull ImageView stepFiveChessBackPeople,
      @NonNull ImageView stepFiveChessBackPeopleChess1,
      @NonNull ImageView stepFiveChessBackPeopleChess2,
      @NonNull TextView stepFiveChessBackPeopleColor1,
      @NonNull TextView stepFiveChessBackPeopleColor2,
      @NonNull TextView stepFiveChessBackPeopleText1,
      @NonNull TextView stepFiveChessBackPeopleText2, @NonNull ChessBoardView stepFiveChessBorad,
      @NonNull ImageView stepFiveChessLose, @NonNull ImageView stepFiveChessNew,
      @NonNull ImageView stepFiveChessRegret, @NonNull TextView stepFiveChessTimer,
      @NonNull ImageView stepFiveChessTimerClock, @NonNull ImageView stepFiveChessTimerContainer,
      @NonNull TextView stepFiveChessTitle) {
    this.rootView = rootView;
    this.back = stepFiveChessBack;
    this.backPeople = stepFiveChessBackPeople;
    this.backPeopleChess1 = stepFiveChessBackPeopleChess1;
    this.backPeopleChess2 = stepFiveChessBackPeopleChess2;
    this.backPeopleColor1 = stepFiveChessBackPeopleColor1;
    this.backPeopleColor2 = stepFiveChessBackPeopleColor2;
    this.backPeopleText1 = stepFiveChessBackPeopleText1;
    this.backPeopleText2 = stepFiveChessBackPeopleText2;
    this.board = stepFiveChessBorad;
    this.lose = stepFiveChessLose;
    this.newGame = stepFiveChessNew;
    this.regret = stepFiveChessRegret;
    this.timer = stepFiveChessTimer;
    this.timerClock = stepFiveChessTimerClock;
    this.timerContainer = stepFiveChessTimerContainer;
    this.title = stepFiveChessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepFiveChessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepFiveChessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. parent
    // is used only for layout params, and attachment happens below.
    View root = inflater.inflate(R.layout.activity_step_five_chess, parent, false);
    // Passing true with a null parent throws NullPointerException on the next line, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepFiveChessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error then names its resource id.
    int id;
    // id is reassigned before each lookup, so on a break it holds the id that failed. For example,
    // if every view up to step_five_chess_back_people_text2 is found but step_five_chess_borad is
    // not, id equals R.id.step_five_chess_borad when the block is left. Only that resource is
    // named, and the seven later ids are never searched.
    missingId: {
      id = R.id.step_five_chess_back;
      ImageView stepFiveChessBack = rootView.findViewById(id);
      if (stepFiveChessBack == null) {
        break missingId;
      }

      id = R.id.step_five_chess_back_people;
      ImageView stepFiveChessBackPeople = rootView.findViewById(id);
      if (stepFiveChessBackPeople == null) {
        break missingId;
      }

      id = R.id.step_five_chess_back_people_chess1;
      ImageView stepFiveChessBackPeopleChess1 = rootView.findViewById(id);
      if (stepFiveChessBackPeopleChess1 == null) {
        break missingId;
      }

      id = R.id.step_five_chess_back_people_chess2;
      ImageView stepFiveChessBackPeopleChess2 = rootView.findViewById(id);
      if (stepFiveChessBackPeopleChess2 == null) {
        break missingId;
      }

      id = R.id.step_five_chess_back_people_color1;
      TextView stepFiveChessBackPeopleColor1 = rootView.findViewById(id);
      if (stepFiveChessBackPeopleColor1 == null) {
        break missingId;
      }

      id = R.id.step_five_chess_back_people_color2;
      TextView stepFiveChessBackPeopleColor2 = rootView.findViewById(id);
      if (stepFiveChessBackPeopleColor2 == null) {
        break missingId;
      }

      id = R.id.step_five_chess_back_people_text1;
      TextView stepFiveChessBackPeopleText1 = rootView.findViewById(id);
      if (stepFiveChessBackPeopleText1 == null) {
        break missingId;
      }

      id = R.id.step_five_chess_back_people_text2;
      TextView stepFiveChessBackPeopleText2 = rootView.findViewById(id);
      if (stepFiveChessBackPeopleText2 == null) {
        break missingId;
      }

      id = R.id.step_five_chess_borad;
      ChessBoardView stepFiveChessBorad = rootView.findViewById(id);
      if (stepFiveChessBorad == null) {
        break missingId;
      }

      id = R.id.step_five_chess_lose;
      ImageView stepFiveChessLose = rootView.findViewById(id);
      if (stepFiveChessLose == null) {
        break missingId;
      }

      id = R.id.step_five_chess_new;
      ImageView stepFiveChessNew = rootView.findViewById(id);
      if (stepFiveChessNew == null) {
        break missingId;
      }

      id = R.id.step_five_chess_regret;
      ImageView stepFiveChessRegret = rootView.findViewById(id);
      if (stepFiveChessRegret == null) {
        break missingId;
      }

      id = R.id.step_five_chess_timer;
      TextView stepFiveChessTimer = rootView.findViewById(id);
      if (stepFiveChessTimer == null) {
        break missingId;
      }

      id = R.id.step_five_chess_timer_clock;
      ImageView stepFiveChessTimerClock = rootView.findViewById(id);
      if (stepFiveChessTimerClock == null) {
        break missingId;
      }

      id = R.id.step_five_chess_timer_container;
      ImageView stepFiveChessTimerContainer = rootView.findViewById(id);
      if (stepFiveChessTimerContainer == null) {
        break missingId;
      }

      id = R.id.step_five_chess_title;
      TextView stepFiveChessTitle = rootView.findViewById(id);
      if (stepFiveChessTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast then requires the layout root to
      // be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityStepFiveChessBinding((ConstraintLayout) rootView, stepFiveChessBack,
          stepFiveChessBackPeople, stepFiveChessBackPeopleChess1, stepFiveChessBackPeopleChess2,
          stepFiveChessBackPeopleColor1, stepFiveChessBackPeopleColor2, stepFiveChessBackPeopleText1,
          stepFiveChessBackPeopleText2, stepFiveChessBorad, stepFiveChessLose, stepFiveChessNew,
          stepFiveChessRegret, stepFiveChessTimer, stepFiveChessTimerClock,
          stepFiveChessTimerContainer, stepFiveChessTitle);
    }
    // getResourceName yields a name of the form package:id/entry, so the exception message tells
    // which layout entry was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
