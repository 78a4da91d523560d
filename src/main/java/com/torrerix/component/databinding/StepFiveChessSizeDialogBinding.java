/*
 * Gives typed access to the views of the step_five_chess_size_dialog layout: four size buttons, a
 * cancel image, a container and a label. The inflate overloads create the tree and pass it to
 * bind. bind looks up the seven children by id in a fixed order and throws on the first one
 * missing, so a binding is only built when all are found. The root must be a ConstraintLayout, and
 * each field is set once in the private constructor.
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

public final class StepFiveChessSizeDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot.
   */
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final RoundTextView size13Button;

  @NonNull public final RoundTextView size15Button;

  @NonNull public final RoundTextView size19Button;

  /**
   * Bound from the id chess_size_9. It is declared and looked up after the 13, 15 and 19 buttons,
   * not in numeric order.
   */
  @NonNull public final RoundTextView size9Button;

  @NonNull public final ImageView cancelImage;

  @NonNull public final RoundTextView containerView;

  /**
   * Bound from the id textView81.
   */
  @NonNull public final TextView sizeLabel;

  /**
   * Parameter order matches the lookup order in bind. textView81 becomes sizeLabel.
   */
  private StepFiveChessSizeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView chessSize13, @NonNull RoundTextView chessSize15,
      @NonNull RoundTextView chessSize19, @NonNull RoundTextView chessSize9,
      @NonNull ImageView chessSizeCancel, @NonNull RoundTextView chessSizeContainer,
      @NonNull TextView textView81) {
    this.rootLayout = rootView;
    this.size13Button = chessSize13;
    this.size15Button = chessSize15;
    this.size19Button = chessSize19;
    this.size9Button = chessSize9;
    this.cancelImage = chessSizeCancel;
    this.containerView = chessSizeContainer;
    this.sizeLabel = textView81;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StepFiveChessSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepFiveChessSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root, and false defers
    // attaching to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.step_five_chess_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepFiveChessSizeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so on a break it holds the first id with no matching
    // view. If chess_size_9 were absent, for example, the three earlier buttons would already have
    // been found and the report would name chess_size_9.
    missingId: {
      id = R.id.chess_size_13;
      RoundTextView chessSize13 = rootView.findViewById(id);
      if (chessSize13 == null) {
        break missingId;
      }

      id = R.id.chess_size_15;
      RoundTextView chessSize15 = rootView.findViewById(id);
      if (chessSize15 == null) {
        break missingId;
      }

      id = R.id.chess_size_19;
      RoundTextView chessSize19 = rootView.findViewById(id);
      if (chessSize19 == null) {
        break missingId;
      }

      id = R.id.chess_size_9;
      RoundTextView chessSize9 = rootView.findViewById(id);
      if (chessSize9 == null) {
        break missingId;
      }

      id = R.id.chess_size_cancel;
      ImageView chessSizeCancel = rootView.findViewById(id);
      if (chessSizeCancel == null) {
        break missingId;
      }

      id = R.id.chess_size_container;
      RoundTextView chessSizeContainer = rootView.findViewById(id);
      if (chessSizeContainer == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = rootView.findViewById(id);
      if (textView81 == null) {
        break missingId;
      }

      // Runs only when all seven views exist. The cast to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new StepFiveChessSizeDialogBinding((ConstraintLayout) rootView, chessSize13,
          chessSize15, chessSize19, chessSize9, chessSizeCancel, chessSizeContainer, textView81);
    }
    // Only a break reaches here. The resource name of the missing id is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
