/*
 * Binds the component_step_five_guide_view layout, a ConstraintLayout root with a back ImageView,
 * a RecyclerView and a title TextView, to one holder object. inflate builds the view tree without
 * attaching it, optionally adds it to the given parent, then passes the root to bind. bind checks
 * the three ids in a fixed order and fails fast on the first one absent. Callers reach the views
 * through the public final fields and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCipherUtil;

public final class ComponentStepFiveGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private ComponentStepFiveGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stepGuideBack, @NonNull RecyclerView stepGuideRecycler,
      @NonNull TextView stepGuideTitle) {
    this.rootView = rootView;
    this.backImage = stepGuideBack;
    this.recycler = stepGuideRecycler;
    this.title = stepGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentStepFiveGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStepFiveGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_step_five_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStepFiveGuideViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.step_guide_back;
      ImageView stepGuideBack = rootView.findViewById(id);
      if (stepGuideBack == null) {
        break missingId;
      }

      id = R.id.step_guide_recycler;
      RecyclerView stepGuideRecycler = rootView.findViewById(id);
      if (stepGuideRecycler == null) {
        break missingId;
      }

      id = R.id.step_guide_title;
      TextView stepGuideTitle = rootView.findViewById(id);
      if (stepGuideTitle == null) {
        break missingId;
      }

      return new ComponentStepFiveGuideViewBinding((ConstraintLayout) rootView, stepGuideBack,
          stepGuideRecycler, stepGuideTitle);
    }
    // Only reached via break, so id holds the first lookup that failed: if back and recycler are
    // found but the title is not, the message names step_guide_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
