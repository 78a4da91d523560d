/*
 * Gives typed access to the child views of the step_five_guide_item layout. Both inflate methods
 * inflate the layout and pass its root to bind. bind finds three children by id, one after
 * another, and hands them to the private constructor along with the root cast to ConstraintLayout.
 * Callers then use the public final fields and getRoot instead of their own findViewById calls.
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

public final class StepFiveGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stepFiveGuideAdapterContent;

  @NonNull
  public final TextView stepFiveGuideAdapterDetail;

  @NonNull
  public final RoundTextView stepFiveGuideAdapterTitle;

  private StepFiveGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stepFiveGuideAdapterContent, @NonNull TextView stepFiveGuideAdapterDetail,
      @NonNull RoundTextView stepFiveGuideAdapterTitle) {
    this.rootView = rootView;
    this.stepFiveGuideAdapterContent = stepFiveGuideAdapterContent;
    this.stepFiveGuideAdapterDetail = stepFiveGuideAdapterDetail;
    this.stepFiveGuideAdapterTitle = stepFiveGuideAdapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepFiveGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepFiveGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent only supplies layout params here, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.step_five_guide_item, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepFiveGuideItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Each break leaves the block with id naming the lookup that failed, so only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.step_five_guide_adapter_content;
      TextView stepFiveGuideAdapterContent = rootView.findViewById(id);
      if (stepFiveGuideAdapterContent == null) {
        break missingId;
      }

      id = R.id.step_five_guide_adapter_detail;
      TextView stepFiveGuideAdapterDetail = rootView.findViewById(id);
      if (stepFiveGuideAdapterDetail == null) {
        break missingId;
      }

      id = R.id.step_five_guide_adapter_title;
      RoundTextView stepFiveGuideAdapterTitle = rootView.findViewById(id);
      if (stepFiveGuideAdapterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new StepFiveGuideItemBinding((ConstraintLayout) rootView, stepFiveGuideAdapterContent,
          stepFiveGuideAdapterDetail, stepFiveGuideAdapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
