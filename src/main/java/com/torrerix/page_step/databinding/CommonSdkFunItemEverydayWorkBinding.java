/*
 * Wraps one everyday-work item layout whose root is a RoundConstraintLayout. inflate parses the
 * layout, and bind finds the content, icon, reward and title views in that order. A complete set
 * yields an immutable holder; the first missing view raises NullPointerException with its resource
 * name.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkFunItemEverydayWorkBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, so getRoot returns the rounded container without callers
   * needing a cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RoundTextView reward;

  @NonNull
  public final TextView title;

  private CommonSdkFunItemEverydayWorkBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView iv, @NonNull RoundTextView reward,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.iv = iv;
    this.reward = reward;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFunItemEverydayWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunItemEverydayWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root instead of the parent, while still
    // applying the parent's layout parameters; addView below needs a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.common_sdk_fun_item_everyday_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunItemEverydayWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and id is set before each, so a failure reports the first
      // absent view; for example, a missing title after the other three succeed reports the title
      // id.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.reward;
      RoundTextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RoundConstraintLayout fails this cast with ClassCastException.
      return new CommonSdkFunItemEverydayWorkBinding((RoundConstraintLayout) rootView, content, iv,
          reward, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
