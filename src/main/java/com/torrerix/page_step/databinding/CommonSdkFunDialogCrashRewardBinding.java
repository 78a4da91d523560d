/*
 * Wraps the common_sdk_fun_dialog_crash_reward layout, exposing a confirm button, a close image,
 * an inner content ConstraintLayout, money and title texts and a top image. Inflation goes through
 * inflate, which always produces a detached view, attaches it manually when asked, then calls
 * bind. bind resolves six ids in order and builds the binding only when all are found.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkFunDialogCrashRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView certainButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  /**
   * Reachable only from bind; the fields are final, so a binding never changes which views it
   * points to.
   */
  private CommonSdkFunDialogCrashRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView certainButton, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView moneyText,
      @NonNull TextView titleText, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.certainButton = certainButton;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.moneyText = moneyText;
    this.titleText = titleText;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFunDialogCrashRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunDialogCrashRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; the returned binding wraps the
    // inflated root whether or not it was added to parent.
    View root = inflater.inflate(R.layout.common_sdk_fun_dialog_crash_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunDialogCrashRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.certain;
      RoundTextView certainButton = rootView.findViewById(id);
      if (certainButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // findViewById checks the root and then its descendants depth-first and returns the first
      // match, so if R.id.layout appears more than once in this tree, contentLayout is the first
      // one found.
      id = R.id.layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // Casting the root means this binding can wrap only a view tree whose top-level view is a
      // ConstraintLayout.
      return new CommonSdkFunDialogCrashRewardBinding((ConstraintLayout) rootView, certainButton,
          closeImage, contentLayout, moneyText, titleText, topImage);
    }
    // id is whichever of the six ids was being looked up at the break. For example, it is
    // R.id.money if certain, close and layout were found but money was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
