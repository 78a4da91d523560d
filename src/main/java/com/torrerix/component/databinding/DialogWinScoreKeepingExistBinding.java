/*
 * Wraps the dialog_win_score_keeping_exist layout in a binding with five typed children: a
 * container, content and title texts, and yes and no buttons. inflate builds the tree and
 * delegates to bind, and bind looks up each child by id and builds the binding only if all of them
 * are present. Any missing child makes bind throw an exception that names it, and a root that is
 * not a ConstraintLayout fails the cast.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class DialogWinScoreKeepingExistBinding implements ViewBinding {
  /**
   * Layout root, handed out through getRoot.
   */
  @NonNull private final ConstraintLayout rootLayout;

  /**
   * The container is a RoundTextView found by id inside the root, not the root itself.
   */
  @NonNull public final RoundTextView containerView;

  @NonNull public final TextView contentText;

  @NonNull public final RoundTextView noButton;

  @NonNull public final TextView titleText;

  @NonNull public final RoundTextView yesButton;

  /**
   * Reachable only from bind, which guarantees every view passed in is non-null.
   */
  private DialogWinScoreKeepingExistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView winScoreKeepingExistDialogContainer,
      @NonNull TextView winScoreKeepingExistDialogContent,
      @NonNull RoundTextView winScoreKeepingExistDialogNo,
      @NonNull TextView winScoreKeepingExistDialogTitle,
      @NonNull RoundTextView winScoreKeepingExistDialogYes) {
    this.rootLayout = rootView;
    this.containerView = winScoreKeepingExistDialogContainer;
    this.contentText = winScoreKeepingExistDialogContent;
    this.noButton = winScoreKeepingExistDialogNo;
    this.titleText = winScoreKeepingExistDialogTitle;
    this.yesButton = winScoreKeepingExistDialogYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogWinScoreKeepingExistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinScoreKeepingExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while the parent still supplies layout params. If
    // attachToParent is true, the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_win_score_keeping_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinScoreKeepingExistBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order container, content, no, title, yes, and id is updated before
    // each one. A break therefore leaves id naming the first view not found.
    missingId: {
      id = R.id.win_score_keeping_exist_dialog_container;
      RoundTextView winScoreKeepingExistDialogContainer = rootView.findViewById(id);
      if (winScoreKeepingExistDialogContainer == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_exist_dialog_content;
      TextView winScoreKeepingExistDialogContent = rootView.findViewById(id);
      if (winScoreKeepingExistDialogContent == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_exist_dialog_no;
      RoundTextView winScoreKeepingExistDialogNo = rootView.findViewById(id);
      if (winScoreKeepingExistDialogNo == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_exist_dialog_title;
      TextView winScoreKeepingExistDialogTitle = rootView.findViewById(id);
      if (winScoreKeepingExistDialogTitle == null) {
        break missingId;
      }

      id = R.id.win_score_keeping_exist_dialog_yes;
      RoundTextView winScoreKeepingExistDialogYes = rootView.findViewById(id);
      if (winScoreKeepingExistDialogYes == null) {
        break missingId;
      }

      // Only built after every lookup returns a view. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogWinScoreKeepingExistBinding((ConstraintLayout) rootView,
          winScoreKeepingExistDialogContainer, winScoreKeepingExistDialogContent,
          winScoreKeepingExistDialogNo, winScoreKeepingExistDialogTitle,
          winScoreKeepingExistDialogYes);
    }
    // Reached only by a break. The id of the missing view is resolved to its resource name and
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
