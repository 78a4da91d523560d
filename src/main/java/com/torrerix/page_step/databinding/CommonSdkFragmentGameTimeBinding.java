/*
 * Holds typed references to the views of the common_sdk_fragment_game_time layout: a title image,
 * a progress view, a reward button, and five image-and-text pairs for the 5, 15 and 30 minute and
 * 1 and 2 hour entries. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated root to bind. Both routes end in bind, which looks up every view by
 * id and only then calls the private constructor. The resulting object never changes which views
 * it refers to, and getRoot returns the same root that bind received.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkFragmentGameTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hour1Image;

  @NonNull
  public final TextView hour1Text;

  @NonNull
  public final ImageView hour2Image;

  @NonNull
  public final TextView hour2Text;

  @NonNull
  public final ImageView min15Image;

  @NonNull
  public final TextView min15Text;

  @NonNull
  public final ImageView min30Image;

  @NonNull
  public final TextView min30Text;

  @NonNull
  public final ImageView min5Image;

  @NonNull
  public final TextView min5Text;

  @NonNull
  public final HorizontalProgressView progressView;

  @NonNull
  public final RoundTextView rewardButton;

  @NonNull
  public final ImageView titleImage;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned a non-null view.
   */
  private CommonSdkFragmentGameTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hour1Image, @NonNull TextView hour1Text, @NonNull ImageView hour2Image,
      @NonNull TextView hour2Text, @NonNull ImageView min15Image, @NonNull TextView min15Text,
      @NonNull ImageView min30Image, @NonNull TextView min30Text, @NonNull ImageView min5Image,
      @NonNull TextView min5Text, @NonNull HorizontalProgressView progressView,
      @NonNull RoundTextView rewardButton, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.hour1Image = hour1Image;
    this.hour1Text = hour1Text;
    this.hour2Image = hour2Image;
    this.hour2Text = hour2Text;
    this.min15Image = min15Image;
    this.min15Text = min15Text;
    this.min30Image = min30Image;
    this.min30Text = min30Text;
    this.min5Image = min5Image;
    this.min5Text = min5Text;
    this.progressView = progressView;
    this.rewardButton = rewardButton;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static CommonSdkFragmentGameTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFragmentGameTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Parent can
    // still supply layout params, and the attach is done explicitly below; if attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.common_sdk_fragment_game_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFragmentGameTimeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    // Lookups run in a fixed order and the first missing view ends the block. Later views are not
    // checked, so one missing id is reported per call.
    missingId: {
      id = R.id.hour_1;
      ImageView hour1Image = rootView.findViewById(id);
      if (hour1Image == null) {
        break missingId;
      }

      id = R.id.hour1_tv;
      TextView hour1Text = rootView.findViewById(id);
      if (hour1Text == null) {
        break missingId;
      }

      id = R.id.hour_2;
      ImageView hour2Image = rootView.findViewById(id);
      if (hour2Image == null) {
        break missingId;
      }

      id = R.id.hour2_tv;
      TextView hour2Text = rootView.findViewById(id);
      if (hour2Text == null) {
        break missingId;
      }

      id = R.id.min_15;
      ImageView min15Image = rootView.findViewById(id);
      if (min15Image == null) {
        break missingId;
      }

      id = R.id.min15_tv;
      TextView min15Text = rootView.findViewById(id);
      if (min15Text == null) {
        break missingId;
      }

      id = R.id.min_30;
      ImageView min30Image = rootView.findViewById(id);
      if (min30Image == null) {
        break missingId;
      }

      id = R.id.min30_tv;
      TextView min30Text = rootView.findViewById(id);
      if (min30Text == null) {
        break missingId;
      }

      id = R.id.min_5;
      ImageView min5Image = rootView.findViewById(id);
      if (min5Image == null) {
        break missingId;
      }

      id = R.id.min5_tv;
      TextView min5Text = rootView.findViewById(id);
      if (min5Text == null) {
        break missingId;
      }

      id = R.id.progress;
      HorizontalProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reward;
      RoundTextView rewardButton = rootView.findViewById(id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups succeeded.
      return new CommonSdkFragmentGameTimeBinding((ConstraintLayout) rootView, hour1Image,
          hour1Text, hour2Image, hour2Text, min15Image, min15Text, min30Image, min30Text, min5Image,
          min5Text, progressView, rewardButton, titleImage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing hour1_tv gives a name ending in id/hour1_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the resource name, and the method throws
    // instead of returning a binding with a null field.
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
