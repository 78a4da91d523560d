/*
 * Binds the dialog_journey_west_que layout to typed fields: a ConstraintLayout root, two
 * RoundTextViews, one ImageView and one TextView. Inflating passes the new root to bind, which
 * finds each child by id and creates the binding only once all four are present. A missing child
 * ends in a NullPointerException naming the id that failed.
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

public final class DialogJourneyWestQueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView journeyWestDialogAgain;

  @NonNull
  public final RoundTextView journeyWestDialogContainer;

  @NonNull
  public final ImageView journeyWestDialogImg;

  @NonNull
  public final TextView journeyWestDialogText;

  private DialogJourneyWestQueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView journeyWestDialogAgain, @NonNull RoundTextView journeyWestDialogContainer,
      @NonNull ImageView journeyWestDialogImg, @NonNull TextView journeyWestDialogText) {
    this.rootView = rootView;
    this.journeyWestDialogAgain = journeyWestDialogAgain;
    this.journeyWestDialogContainer = journeyWestDialogContainer;
    this.journeyWestDialogImg = journeyWestDialogImg;
    this.journeyWestDialogText = journeyWestDialogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJourneyWestQueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJourneyWestQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive the root's layout params; attaching is
    // done separately below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_journey_west_que, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJourneyWestQueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break leaves this block early, skipping the return, with id still naming the lookup that
    // returned null.
    missingId: {
      id = R.id.journey_west_dialog_again;
      RoundTextView journeyWestDialogAgain = (RoundTextView) rootView.findViewById(id);
      if (journeyWestDialogAgain == null) {
        break missingId;
      }

      id = R.id.journey_west_dialog_container;
      RoundTextView journeyWestDialogContainer = (RoundTextView) rootView.findViewById(id);
      if (journeyWestDialogContainer == null) {
        break missingId;
      }

      id = R.id.journey_west_dialog_img;
      ImageView journeyWestDialogImg = (ImageView) rootView.findViewById(id);
      if (journeyWestDialogImg == null) {
        break missingId;
      }

      id = R.id.journey_west_dialog_text;
      TextView journeyWestDialogText = (TextView) rootView.findViewById(id);
      if (journeyWestDialogText == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout, and the two RoundTextView casts need views of that
      // class or a subclass. A mismatch throws ClassCastException.
      return new DialogJourneyWestQueBinding((ConstraintLayout) rootView, journeyWestDialogAgain,
          journeyWestDialogContainer, journeyWestDialogImg, journeyWestDialogText);
    }
    // Example: if the again and container views exist but journey_west_dialog_img does not, id is
    // that image id here. getResourceName yields its full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the output of StringCipherUtil.encode on an empty input with that
    // resource name.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
