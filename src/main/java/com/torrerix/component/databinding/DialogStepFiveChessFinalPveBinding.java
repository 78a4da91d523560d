/*
 * Binds the dialog_step_five_chess_final_pve layout to nine typed child fields plus its
 * ConstraintLayout root. Either inflate overload creates the tree and hands it to bind. bind
 * searches for each child in a fixed order and throws on the first one it cannot find, so a
 * binding exists only when the layout holds every bound view. All fields are assigned once in the
 * private constructor, and each binding belongs to one view tree.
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

public final class DialogStepFiveChessFinalPveBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the tree, returned by getRoot.
   */
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final RoundTextView againButton;

  @NonNull public final TextView contentText;

  @NonNull public final ImageView existImage;

  @NonNull public final TextView existText;

  @NonNull public final TextView timeText;

  @NonNull public final ImageView titleImage;

  @NonNull public final ImageView titleIconImage;

  @NonNull public final TextView titleText;

  @NonNull public final RoundTextView containerView;

  /**
   * Every parameter has already been found by bind. The three title views are passed in the order
   * title, title1, title_text.
   */
  private DialogStepFiveChessFinalPveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView fiveChessPveFinalAgain, @NonNull TextView fiveChessPveFinalContent,
      @NonNull ImageView fiveChessPveFinalExist, @NonNull TextView fiveChessPveFinalExistText,
      @NonNull TextView fiveChessPveFinalTime, @NonNull ImageView fiveChessPveFinalTitle,
      @NonNull ImageView fiveChessPveFinalTitle1, @NonNull TextView fiveChessPveFinalTitleText,
      @NonNull RoundTextView fiveStepPVEFinalContainer) {
    this.rootLayout = rootView;
    this.againButton = fiveChessPveFinalAgain;
    this.contentText = fiveChessPveFinalContent;
    this.existImage = fiveChessPveFinalExist;
    this.existText = fiveChessPveFinalExistText;
    this.timeText = fiveChessPveFinalTime;
    // Ids map to fields as follows: five_chess_pve_final_title goes to titleImage,
    // five_chess_pve_final_title1 goes to titleIconImage, and five_chess_pve_final_title_text goes
    // to titleText. Keep this mapping in step with the lookups in bind when ids change.
    this.titleImage = fiveChessPveFinalTitle;
    this.titleIconImage = fiveChessPveFinalTitle1;
    this.titleText = fiveChessPveFinalTitleText;
    this.containerView = fiveStepPVEFinalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogStepFiveChessFinalPveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepFiveChessFinalPveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params and is told not to attach. The
    // explicit addView below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_step_five_chess_final_pve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepFiveChessFinalPveBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so after a break, id names the first view
    // that is absent. For example, a layout without five_chess_pve_final_time fails there, after
    // the four earlier lookups succeeded.
    missingId: {
      id = R.id.five_chess_pve_final_again;
      RoundTextView fiveChessPveFinalAgain = rootView.findViewById(id);
      if (fiveChessPveFinalAgain == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_content;
      TextView fiveChessPveFinalContent = rootView.findViewById(id);
      if (fiveChessPveFinalContent == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_exist;
      ImageView fiveChessPveFinalExist = rootView.findViewById(id);
      if (fiveChessPveFinalExist == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_exist_text;
      TextView fiveChessPveFinalExistText = rootView.findViewById(id);
      if (fiveChessPveFinalExistText == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_time;
      TextView fiveChessPveFinalTime = rootView.findViewById(id);
      if (fiveChessPveFinalTime == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_title;
      ImageView fiveChessPveFinalTitle = rootView.findViewById(id);
      if (fiveChessPveFinalTitle == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_title1;
      ImageView fiveChessPveFinalTitle1 = rootView.findViewById(id);
      if (fiveChessPveFinalTitle1 == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_title_text;
      TextView fiveChessPveFinalTitleText = rootView.findViewById(id);
      if (fiveChessPveFinalTitleText == null) {
        break missingId;
      }

      id = R.id.five_step_PVE_final_container;
      RoundTextView fiveStepPVEFinalContainer = rootView.findViewById(id);
      if (fiveStepPVEFinalContainer == null) {
        break missingId;
      }

      // Reached only after all nine views are found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new DialogStepFiveChessFinalPveBinding((ConstraintLayout) rootView,
          fiveChessPveFinalAgain, fiveChessPveFinalContent, fiveChessPveFinalExist,
          fiveChessPveFinalExistText, fiveChessPveFinalTime, fiveChessPveFinalTitle,
          fiveChessPveFinalTitle1, fiveChessPveFinalTitleText, fiveStepPVEFinalContainer);
    }
    // Only a break reaches this line. The missing id is converted to its full resource name and
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
