/*
 * Gives typed access to the views of the dialog_step_five_chess_final layout, so callers need no
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * seven child views by id and calls the private constructor only when it has found every one of
 * them. The root of the tree must be a ConstraintLayout. bind can also be called on a tree that
 * was inflated elsewhere, and since every field is final and set once, each binding stays tied to
 * the one tree it was built from.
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
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class DialogStepFiveChessFinalBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot so that callers see it as the ViewBinding
   * root.
   */
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final RoundTextView againButton;

  @NonNull public final ImageView existImage;

  @NonNull public final TextView existText;

  @NonNull public final TextView timeText;

  @NonNull public final TextView titleText;

  @NonNull public final TextView winnerText;

  @NonNull public final RoundTextView containerView;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private DialogStepFiveChessFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView fiveChessPvpFinalAgain, @NonNull ImageView fiveChessPvpFinalExist,
      @NonNull TextView fiveChessPvpFinalExistText, @NonNull TextView fiveChessPvpFinalTime,
      @NonNull TextView fiveChessPvpFinalTitle, @NonNull TextView fiveChessPvpFinalWinner,
      @NonNull RoundTextView fiveStepPVPFinalContainer) {
    this.rootLayout = rootView;
    this.againButton = fiveChessPvpFinalAgain;
    this.existImage = fiveChessPvpFinalExist;
    this.existText = fiveChessPvpFinalExistText;
    this.timeText = fiveChessPvpFinalTime;
    this.titleText = fiveChessPvpFinalTitle;
    this.winnerText = fiveChessPvpFinalWinner;
    this.containerView = fiveStepPVPFinalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogStepFiveChessFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepFiveChessFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false stops
    // the inflater from attaching it. Attaching then happens through addView, so when
    // attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_step_five_chess_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepFiveChessFinalBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for, so a break out of this labeled
    // block leaves it holding the first id that was not found. The order of the lookups therefore
    // decides which missing view gets reported.
    missingId: {
      id = R.id.five_chess_pvp_final_again;
      RoundTextView fiveChessPvpFinalAgain = rootView.findViewById(id);
      if (fiveChessPvpFinalAgain == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_exist;
      ImageView fiveChessPvpFinalExist = rootView.findViewById(id);
      if (fiveChessPvpFinalExist == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_exist_text;
      TextView fiveChessPvpFinalExistText = rootView.findViewById(id);
      if (fiveChessPvpFinalExistText == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_time;
      TextView fiveChessPvpFinalTime = rootView.findViewById(id);
      if (fiveChessPvpFinalTime == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_title;
      TextView fiveChessPvpFinalTitle = rootView.findViewById(id);
      if (fiveChessPvpFinalTitle == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_winner;
      TextView fiveChessPvpFinalWinner = rootView.findViewById(id);
      if (fiveChessPvpFinalWinner == null) {
        break missingId;
      }

      id = R.id.five_step_PVP_final_container;
      RoundTextView fiveStepPVPFinalContainer = rootView.findViewById(id);
      if (fiveStepPVPFinalContainer == null) {
        break missingId;
      }

      // This return is reached only when all seven lookups succeed. The cast throws
      // ClassCastException if the root given to bind is not a ConstraintLayout.
      return new DialogStepFiveChessFinalBinding((ConstraintLayout) rootView, fiveChessPvpFinalAgain,
          fiveChessPvpFinalExist, fiveChessPvpFinalExistText, fiveChessPvpFinalTime,
          fiveChessPvpFinalTitle, fiveChessPvpFinalWinner, fiveStepPVPFinalContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which is appended to the exception message so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
