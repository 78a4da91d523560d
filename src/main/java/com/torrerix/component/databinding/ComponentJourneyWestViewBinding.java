/*
 * Binds the journey-west view layout, a ConstraintLayout root holding eleven child views: three
 * round text views, three images, three text views, a progress bar and a recycler list. inflate
 * always passes false to the inflater, attaches separately, then hands the new layout to bind.
 * bind looks up the children one by one in the order of the constructor's parameters and builds
 * the binding only when all eleven exist. The first missing child stops the search and is named in
 * a NullPointerException.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class ComponentJourneyWestViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final ImageView docImage1;

  @NonNull
  public final ImageView docImage2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundTextView queContainer;

  @NonNull
  public final TextView queNumber;

  @NonNull
  public final ImageView queNumberImage;

  @NonNull
  public final TextView queText;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundTextView trueNumber;

  /**
   * Parameters come in the order bind finds the views. Each west-prefixed argument is stored in
   * the unprefixed field at the same position, e.g. westDocImg1 in docImage1.
   */
  private ComponentJourneyWestViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView westContainer, @NonNull ImageView westDocImg1,
      @NonNull ImageView westDocImg2, @NonNull ProgressBar westProgressBar,
      @NonNull RoundTextView westQueContainer, @NonNull TextView westQueNumber,
      @NonNull ImageView westQueNumberImg, @NonNull TextView westQueText,
      @NonNull TextView westQuestion, @NonNull RecyclerView westRecycler,
      @NonNull RoundTextView westTrueNumber) {
    this.rootView = rootView;
    this.container = westContainer;
    this.docImage1 = westDocImg1;
    this.docImage2 = westDocImg2;
    this.progressBar = westProgressBar;
    this.queContainer = westQueContainer;
    this.queNumber = westQueNumber;
    this.queNumberImage = westQueNumberImg;
    this.queText = westQueText;
    this.question = westQuestion;
    this.recycler = westRecycler;
    this.trueNumber = westTrueNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentJourneyWestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentJourneyWestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout rather than the parent, which bind needs; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.component_journey_west_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentJourneyWestViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before searching, so the value left in id on breaking out is the
      // first view not found.
      id = R.id.west_container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.west_docImg1;
      ImageView docImage1 = rootView.findViewById(id);
      if (docImage1 == null) {
        break missingId;
      }

      id = R.id.west_docImg2;
      ImageView docImage2 = rootView.findViewById(id);
      if (docImage2 == null) {
        break missingId;
      }

      id = R.id.west_progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.west_que_container;
      RoundTextView queContainer = rootView.findViewById(id);
      if (queContainer == null) {
        break missingId;
      }

      id = R.id.west_que_number;
      TextView queNumber = rootView.findViewById(id);
      if (queNumber == null) {
        break missingId;
      }

      // Layout ids do not always match field names: west_que_number_img fills queNumberImage, just
      // as west_docImg1 fills docImage1.
      id = R.id.west_que_number_img;
      ImageView queNumberImage = rootView.findViewById(id);
      if (queNumberImage == null) {
        break missingId;
      }

      id = R.id.west_que_text;
      TextView queText = rootView.findViewById(id);
      if (queText == null) {
        break missingId;
      }

      id = R.id.west_question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      // recycler is only located here; this binding sets neither its adapter nor its layout
      // manager.
      id = R.id.west_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.west_true_number;
      RoundTextView trueNumber = rootView.findViewById(id);
      if (trueNumber == null) {
        break missingId;
      }

      return new ComponentJourneyWestViewBinding((ConstraintLayout) rootView, container, docImage1,
          docImage2, progressBar, queContainer, queNumber, queNumberImage, queText, question,
          recycler, trueNumber);
    }
    // Suppose west_que_text is absent after the first seven views are found. id then still holds
    // R.id.west_que_text, and getResourceName yields a name of the form package:id/west_que_text.
    // That name is appended to the result of StringCipherUtil.encode to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
