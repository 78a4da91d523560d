/*
 * Wraps the sign-in layout: inflate parses it and hands the root to bind, which resolves seven
 * included day rows and then four plain views in a fixed order. Each day row is bound through
 * CommonSdkFunIncludeSignInBinding.bind, so the holder exposes nested bindings for the days and
 * direct views for the rest. The first lookup that fails stops the sequence and raises
 * NullPointerException naming that view's id, so no partly filled holder is ever returned.
 * Instances are immutable once built.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkFunFragmentSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each dayN field holds the nested binding for one included row rather than the row's view; the
   * row's children are reached through it, for example day3.signBg.
   */
  @NonNull
  public final CommonSdkFunIncludeSignInBinding day1;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day2;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day3;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day4;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day5;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day6;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day7;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundTextView signIn;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final ImageView titleIv;

  private CommonSdkFunFragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSdkFunIncludeSignInBinding day1, @NonNull CommonSdkFunIncludeSignInBinding day2,
      @NonNull CommonSdkFunIncludeSignInBinding day3, @NonNull CommonSdkFunIncludeSignInBinding day4,
      @NonNull CommonSdkFunIncludeSignInBinding day5, @NonNull CommonSdkFunIncludeSignInBinding day6,
      @NonNull CommonSdkFunIncludeSignInBinding day7, @NonNull RoundConstraintLayout layout,
      @NonNull RoundTextView signIn, @NonNull LinearLayout signLayout,
      @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.layout = layout;
    this.signIn = signIn;
    this.signLayout = signLayout;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFunFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, which bind needs; the parent is used
    // only for layout parameters, and attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.common_sdk_fun_fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunFragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a break jumps out of the block, id
    // still names the first view that was missing.
    missingId: {
      id = R.id.day1;
      View day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }
      // The nested bind searches only inside day1's subtree, so the seven rows can reuse the same
      // inner ids without clashing; if a child of the row is missing, that nested call throws with
      // the child's id instead of this method.
      CommonSdkFunIncludeSignInBinding binding_day1 = CommonSdkFunIncludeSignInBinding.bind(day1);

      id = R.id.day2;
      View day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day2 = CommonSdkFunIncludeSignInBinding.bind(day2);

      id = R.id.day3;
      View day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day3 = CommonSdkFunIncludeSignInBinding.bind(day3);

      id = R.id.day4;
      View day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day4 = CommonSdkFunIncludeSignInBinding.bind(day4);

      id = R.id.day5;
      View day5 = rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day5 = CommonSdkFunIncludeSignInBinding.bind(day5);

      id = R.id.day6;
      View day6 = rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day6 = CommonSdkFunIncludeSignInBinding.bind(day6);

      id = R.id.day7;
      View day7 = rootView.findViewById(id);
      if (day7 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day7 = CommonSdkFunIncludeSignInBinding.bind(day7);

      // From here on the lookups return views directly, with no nested binding.
      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.sign_in;
      RoundTextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CommonSdkFunFragmentSignInBinding((ConstraintLayout) rootView, binding_day1,
          binding_day2, binding_day3, binding_day4, binding_day5, binding_day6, binding_day7,
          layout, signIn, signLayout, titleIv);
    }
    // Only the break path arrives here; getResourceName turns the numeric id into its resource
    // name, which forms the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
