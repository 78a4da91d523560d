/*
 * Binds the common_sdk_step_dialog_fly_view layout, whose ConstraintLayout root holds one
 * RedPacketFlyView. inflate builds the tree and passes it to bind, which looks up that single
 * child by id and throws a NullPointerException naming the id if it is absent.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;
import com.torrerix.page_step.view.RedPacketFlyView;

import unnamed.StringCipherUtil;

public final class CommonSdkStepDialogFlyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RedPacketFlyView flyRedPacket;

  private CommonSdkStepDialogFlyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RedPacketFlyView flyRedPacket) {
    this.root = rootView;
    this.flyRedPacket = flyRedPacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkStepDialogFlyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogFlyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_fly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogFlyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.fly_red_packet;
      RedPacketFlyView flyRedPacket = rootView.findViewById(id);
      if (flyRedPacket == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CommonSdkStepDialogFlyViewBinding((ConstraintLayout) rootView, flyRedPacket);
    }
    // Only a break reaches here, so id is always R.id.fly_red_packet, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decrypt("").concat(missingId));
  }
}
