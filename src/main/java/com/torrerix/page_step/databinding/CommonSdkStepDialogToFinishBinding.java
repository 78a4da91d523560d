/*
 * Binds the to-finish dialog layout, whose root is a LinearLayout, to typed fields. inflate loads
 * R.layout.common_sdk_step_dialog_to_finish and hands its root to bind. bind looks up ten required
 * children by id and builds the binding through the private constructor. A missing child makes
 * bind throw instead of returning, so a returned binding has all ten fields set and non-null.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkStepDialogToFinishBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  /**
   * Several field names differ from their ids: iconView is R.id.iv, progressView is R.id.progress,
   * progressText is R.id.progress_tv and toFinishButton is R.id.to_finish. Search layouts by id,
   * not by field name.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final HorizontalProgressView progressView;

  @NonNull
  public final TextView progressNow;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView toFinishButton;

  @NonNull
  public final TextView totalProgress;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CommonSdkStepDialogToFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView iconView,
      @NonNull RoundConstraintLayout layout, @NonNull HorizontalProgressView progressView,
      @NonNull TextView progressNow, @NonNull TextView progressText, @NonNull TextView statement,
      @NonNull TextView title, @NonNull RoundTextView toFinishButton, @NonNull TextView totalProgress) {
    this.rootLayout = rootView;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.layout = layout;
    this.progressView = progressView;
    this.progressNow = progressNow;
    this.progressText = progressText;
    this.statement = statement;
    this.title = title;
    this.toFinishButton = toFinishButton;
    this.totalProgress = totalProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommonSdkStepDialogToFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is not attached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogToFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_to_finish, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogToFinishBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break carries the failing id out of the block.
    // Lookups follow alphabetical id order, which decides which name is reported when several
    // views are absent.
    missingId: {
      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress;
      HorizontalProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progress_now;
      TextView progressNow = rootView.findViewById(id);
      if (progressNow == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_finish;
      RoundTextView toFinishButton = rootView.findViewById(id);
      if (toFinishButton == null) {
        break missingId;
      }

      id = R.id.total_progress;
      TextView totalProgress = rootView.findViewById(id);
      if (totalProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CommonSdkStepDialogToFinishBinding((LinearLayout) rootView, closeButton, iconView,
          layout, progressView, progressNow, progressText, statement, title, toFinishButton,
          totalProgress);
    }
    // Reached only through a break. For example, if R.id.statement is absent, the six lookups
    // before it succeed, id stays R.id.statement, and that full resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
