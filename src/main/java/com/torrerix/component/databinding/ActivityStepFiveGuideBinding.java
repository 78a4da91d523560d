/*
 * Binds the activity_step_five_guide layout, whose ConstraintLayout root holds a back ImageView, a
 * RoundTextView, a title TextView and a WebView. inflate builds the tree and delegates to bind.
 * bind finds the four views by id in a fixed order and builds the binding only when all exist;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class ActivityStepFiveGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * Field names drop the activity_step_five_guide_ prefix of the ids; for example, webview holds
   * the view with id activity_step_five_guide_webview. The order of arguments in bind must match
   * these parameters.
   */
  private ActivityStepFiveGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityStepFiveGuideBack,
      @NonNull RoundTextView activityStepFiveGuideContent,
      @NonNull TextView activityStepFiveGuideTitle, @NonNull WebView activityStepFiveGuideWebview) {
    this.rootView = rootView;
    this.back = activityStepFiveGuideBack;
    this.content = activityStepFiveGuideContent;
    this.title = activityStepFiveGuideTitle;
    this.webview = activityStepFiveGuideWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepFiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepFiveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. parent only supplies layout params
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_step_five_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepFiveGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error then names its resource id.
    int id;
    // Each lookup sets id first. If, say, the back and content views resolve but
    // activity_step_five_guide_title does not, the break leaves id at that title id, and the
    // webview id is never searched.
    missingId: {
      id = R.id.activity_step_five_guide_back;
      ImageView activityStepFiveGuideBack = rootView.findViewById(id);
      if (activityStepFiveGuideBack == null) {
        break missingId;
      }

      id = R.id.activity_step_five_guide_content;
      RoundTextView activityStepFiveGuideContent = rootView.findViewById(id);
      if (activityStepFiveGuideContent == null) {
        break missingId;
      }

      id = R.id.activity_step_five_guide_title;
      TextView activityStepFiveGuideTitle = rootView.findViewById(id);
      if (activityStepFiveGuideTitle == null) {
        break missingId;
      }

      id = R.id.activity_step_five_guide_webview;
      WebView activityStepFiveGuideWebview = rootView.findViewById(id);
      if (activityStepFiveGuideWebview == null) {
        break missingId;
      }

      // Reaching this return means all four lookups were non-null, so every @NonNull field holds a
      // real view. The root must be a ConstraintLayout for the cast to succeed.
      return new ActivityStepFiveGuideBinding((ConstraintLayout) rootView,
          activityStepFiveGuideBack, activityStepFiveGuideContent, activityStepFiveGuideTitle,
          activityStepFiveGuideWebview);
    }
    // The resource name has the form package:id/entry and is appended to the message, so the
    // exception identifies the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
