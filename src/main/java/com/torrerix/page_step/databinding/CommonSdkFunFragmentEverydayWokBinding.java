/*
 * Binds the common_sdk_fun_fragment_everyday_wok layout, which holds a title image and three
 * included rows for day 3, day 7 and video. Each row is wrapped in its own
 * CommonSdkFunItemEverydayWorkBinding. bind finds each row's root by id and hands it straight to
 * that class's bind, so the nested bindings are built in the same pass and in layout order. A
 * missing id at this level is checked before any nested bind for it and ends the pass with the
 * resource name in the exception.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkFunFragmentEverydayWokBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the day 3 row; that row's inner views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final CommonSdkFunItemEverydayWorkBinding day3Layout;

  @NonNull
  public final CommonSdkFunItemEverydayWorkBinding day7Layout;

  @NonNull
  public final ImageView title;

  @NonNull
  public final CommonSdkFunItemEverydayWorkBinding videoLayout;

  private CommonSdkFunFragmentEverydayWokBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSdkFunItemEverydayWorkBinding day3Layout,
      @NonNull CommonSdkFunItemEverydayWorkBinding day7Layout, @NonNull ImageView title,
      @NonNull CommonSdkFunItemEverydayWorkBinding videoLayout) {
    this.rootView = rootView;
    this.day3Layout = day3Layout;
    this.day7Layout = day7Layout;
    this.title = title;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFunFragmentEverydayWokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunFragmentEverydayWokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_sdk_fun_fragment_everyday_wok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunFragmentEverydayWokBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day3_layout;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View day3Layout = rootView.findViewById(id);
      if (day3Layout == null) {
        break missingId;
      }
      // Runs before day7_layout is looked up, so the nested bind's work on its own views happens
      // first. An exception from it is not caught here and leaves this method unchanged.
      CommonSdkFunItemEverydayWorkBinding binding_day3Layout = CommonSdkFunItemEverydayWorkBinding.bind(day3Layout);

      id = R.id.day7_layout;
      View day7Layout = rootView.findViewById(id);
      if (day7Layout == null) {
        break missingId;
      }
      CommonSdkFunItemEverydayWorkBinding binding_day7Layout = CommonSdkFunItemEverydayWorkBinding.bind(day7Layout);

      id = R.id.title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_layout;
      View videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }
      CommonSdkFunItemEverydayWorkBinding binding_videoLayout = CommonSdkFunItemEverydayWorkBinding.bind(videoLayout);

      // The root cast requires a ConstraintLayout; the three nested bindings, not their raw root
      // views, are stored in the fields.
      return new CommonSdkFunFragmentEverydayWokBinding((ConstraintLayout) rootView,
          binding_day3Layout, binding_day7Layout, title, binding_videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
