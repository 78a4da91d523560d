/*
 * Binds the start-authentication dialog layout, exposing its close icon, two content views, tip
 * image and start button as final fields. inflate creates
 * R.layout.component_dialog_start_authentication and always passes the root to bind. bind looks up
 * the five views in a fixed order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException whose message ends with the resource name of the first missing id.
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

/**
 * 开始认证
 */
public final class ComponentDialogStartAuthenticationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  /**
   * content2 is a RoundTextView, unlike content, which is a plain TextView. The layout must
   * declare matching types or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundTextView content2;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RoundTextView startAuthen;

  private ComponentDialogStartAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView content, @NonNull RoundTextView content2,
      @NonNull ImageView ivTip, @NonNull RoundTextView startAuthen) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.content2 = content2;
    this.ivTip = ivTip;
    this.startAuthen = startAuthen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogStartAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogStartAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent; attaching, if
    // requested, follows as a separate step.
    View root = inflater.inflate(R.layout.component_dialog_start_authentication, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogStartAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id holding that lookup. For example, if ivTip
    // and startAuthen are both missing, only ivTip is reported.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      RoundTextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.startAuthen;
      RoundTextView startAuthen = rootView.findViewById(id);
      if (startAuthen == null) {
        break missingId;
      }

      // All five views exist at this point. A root that is not a ConstraintLayout still throws
      // ClassCastException here.
      return new ComponentDialogStartAuthenticationBinding((ConstraintLayout) rootView, close,
          content, content2, ivTip, startAuthen);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
