/*
 * Binds the three TextViews of the common_sdk_step_include_select_moeny layout. A caller can
 * inflate the layout through inflate or attach to an existing tree through bind. bind checks each
 * lookup in turn and throws on the first absent id, so a returned binding has all fields non-null.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkStepIncludeSelectMoenyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with id textView36, so the field name does not match its layout id.
   */
  @NonNull
  public final TextView first;

  /**
   * Bound from the view with id top_tv.
   */
  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView tv;

  private CommonSdkStepIncludeSelectMoenyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView first, @NonNull TextView topText, @NonNull TextView tv) {
    this.rootView = rootView;
    this.first = first;
    this.topText = topText;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkStepIncludeSelectMoenyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepIncludeSelectMoenyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root rather than parent. Parent only
    // supplies layout params here, and the root is added by hand below when attaching is asked
    // for; parent must then be non-null.
    View root = inflater.inflate(R.layout.common_sdk_step_include_select_moeny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepIncludeSelectMoenyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id keeps the last one tried, so the error path names the
      // first missing view.
      id = R.id.textView36;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws a ClassCastException after
      // all lookups have passed.
      return new CommonSdkStepIncludeSelectMoenyBinding((ConstraintLayout) rootView, first,
          topText, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from StringCipherUtil.decode's result followed by the missing view's
    // resource name.
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
