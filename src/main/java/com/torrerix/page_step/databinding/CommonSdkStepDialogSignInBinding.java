/*
 * Binds the sign-in dialog layout to typed fields so callers can reach its views without repeated
 * lookups. Either inflate overload inflates R.layout.common_sdk_step_dialog_sign_in and passes the
 * new root to bind. bind finds each required child by id, wraps the seven included sub-layouts in
 * their own CommonSdkStepIncludeSignInBinding, and then calls the private constructor. If any
 * required id is missing, bind throws instead of returning a partial binding. So every field of a
 * returned instance is non-null, set once and final.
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

public final class CommonSdkStepDialogSignInBinding implements ViewBinding {
  /**
   * The dialog's outermost view, returned by getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  /**
   * Each of the seven *Include fields is a nested binding over one included sub-layout, built by
   * CommonSdkStepIncludeSignInBinding.bind on the view found for that id.
   */
  @NonNull
  public final CommonSdkStepIncludeSignInBinding firstInclude;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding fiveInclude;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding fourInclude;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundConstraintLayout layoutSign;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding secondInclude;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding sevenInclude;

  @NonNull
  public final RoundTextView signIn;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding sixInclude;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding thirdInclude;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so within this class bind is the only way to build an instance; it only stores views
   * that bind has already checked.
   */
  private CommonSdkStepDialogSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull CommonSdkStepIncludeSignInBinding firstInclude,
      @NonNull CommonSdkStepIncludeSignInBinding fiveInclude,
      @NonNull CommonSdkStepIncludeSignInBinding fourInclude,
      @NonNull RoundConstraintLayout layout, @NonNull RoundConstraintLayout layoutSign,
      @NonNull CommonSdkStepIncludeSignInBinding secondInclude,
      @NonNull CommonSdkStepIncludeSignInBinding sevenInclude, @NonNull RoundTextView signIn,
      @NonNull CommonSdkStepIncludeSignInBinding sixInclude,
      @NonNull CommonSdkStepIncludeSignInBinding thirdInclude, @NonNull LinearLayout topLayout) {
    this.rootLayout = rootView;
    this.closeButton = closeButton;
    this.firstInclude = firstInclude;
    this.fiveInclude = fiveInclude;
    this.fourInclude = fourInclude;
    this.layout = layout;
    this.layoutSign = layoutSign;
    this.secondInclude = secondInclude;
    this.sevenInclude = sevenInclude;
    this.signIn = signIn;
    this.sixInclude = sixInclude;
    this.thirdInclude = thirdInclude;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommonSdkStepDialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than parent;
    // a given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_sign_in, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogSignInBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves this labeled block with id still holding the id that failed; reaching its end
    // returns the finished binding instead. Lookups run in alphabetical order of id name, so when
    // several views are absent, the first in that order is the one reported.
    missingId: {
      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.first;
      View firstInclude = rootView.findViewById(id);
      if (firstInclude == null) {
        break missingId;
      }
      // The include's root view must be found before it can be bound as a nested binding; the
      // other six include lookups follow the same two steps.
      CommonSdkStepIncludeSignInBinding binding_firstInclude = CommonSdkStepIncludeSignInBinding.bind(firstInclude);

      id = R.id.five;
      View fiveInclude = rootView.findViewById(id);
      if (fiveInclude == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_fiveInclude = CommonSdkStepIncludeSignInBinding.bind(fiveInclude);

      id = R.id.four;
      View fourInclude = rootView.findViewById(id);
      if (fourInclude == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_fourInclude = CommonSdkStepIncludeSignInBinding.bind(fourInclude);

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      RoundConstraintLayout layoutSign = rootView.findViewById(id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.second;
      View secondInclude = rootView.findViewById(id);
      if (secondInclude == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_secondInclude = CommonSdkStepIncludeSignInBinding.bind(secondInclude);

      id = R.id.seven;
      View sevenInclude = rootView.findViewById(id);
      if (sevenInclude == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_sevenInclude = CommonSdkStepIncludeSignInBinding.bind(sevenInclude);

      id = R.id.sign_in;
      RoundTextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.six;
      View sixInclude = rootView.findViewById(id);
      if (sixInclude == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_sixInclude = CommonSdkStepIncludeSignInBinding.bind(sixInclude);

      id = R.id.third;
      View thirdInclude = rootView.findViewById(id);
      if (thirdInclude == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_thirdInclude = CommonSdkStepIncludeSignInBinding.bind(thirdInclude);

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new CommonSdkStepDialogSignInBinding((ConstraintLayout) rootView, closeButton,
          binding_firstInclude, binding_fiveInclude, binding_fourInclude, layout, layoutSign,
          binding_secondInclude, binding_sevenInclude, signIn, binding_sixInclude,
          binding_thirdInclude, topLayout);
    }
    // Reached only through a break. For example, if R.id.layout_sign is absent, close through
    // layout succeed, id is left at R.id.layout_sign, and its full resource name goes after the
    // StringCipherUtil.encode result in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
