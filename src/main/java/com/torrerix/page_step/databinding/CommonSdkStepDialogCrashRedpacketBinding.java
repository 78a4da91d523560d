/*
 * Binds the views of the common_sdk_step_dialog_crash_redpacket layout into one object. Its ten
 * public fields point at child views, including a constraint Group and a HorizontalProgressView,
 * and getRoot returns the ConstraintLayout at the top of the tree. inflate builds the tree and
 * passes it to bind. bind finds each child by id in field order and throws a NullPointerException
 * naming the first id that is absent.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkStepDialogCrashRedpacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView getAccountNg;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final ImageView openIv;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ImageView weixinIcon;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private CommonSdkStepDialogCrashRedpacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView count, @NonNull ImageView getAccountNg,
      @NonNull Group group, @NonNull ImageView guideIv, @NonNull RoundConstraintLayout layout,
      @NonNull ImageView openIv, @NonNull HorizontalProgressView progress,
      @NonNull TextView progressTv, @NonNull ImageView weixinIcon) {
    this.root = rootView;
    this.close = close;
    this.count = count;
    this.getAccountNg = getAccountNg;
    this.group = group;
    this.guideIv = guideIv;
    this.layout = layout;
    this.openIv = openIv;
    this.progress = progress;
    this.progressTv = progressTv;
    this.weixinIcon = weixinIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkStepDialogCrashRedpacketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogCrashRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; false defers attaching to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_crash_redpacket, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogCrashRedpacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order, so if both count and group are missing, the exception names
    // count, because it is checked first.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.get_account_ng;
      ImageView getAccountNg = rootView.findViewById(id);
      if (getAccountNg == null) {
        break missingId;
      }

      id = R.id.group;
      // Group is a ConstraintLayout helper that extends View, so findViewById returns it like any
      // other child.
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIv = rootView.findViewById(id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.open_iv;
      ImageView openIv = rootView.findViewById(id);
      if (openIv == null) {
        break missingId;
      }

      id = R.id.progress;
      HorizontalProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.weixin_icon;
      ImageView weixinIcon = rootView.findViewById(id);
      if (weixinIcon == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root of the layout is not a
      // ConstraintLayout.
      return new CommonSdkStepDialogCrashRedpacketBinding((ConstraintLayout) rootView, close, count,
          getAccountNg, group, guideIv, layout, openIv, progress, progressTv, weixinIcon);
    }
    // Only a break reaches here, leaving id set to the missing view's id, which is turned into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decrypt("").concat(missingId));
  }
}
