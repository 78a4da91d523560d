/*
 * Binds the common_sdk_fragment_puzzle layout, whose root is a RoundConstraintLayout holding a
 * single PuzzleView. Both inflate overloads end in bind, which resolves that view by id before
 * constructing the binding.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.page_step.R;
import com.torrerix.page_step.view.PuzzleView;

import unnamed.StringCipherUtil;

public final class CommonSdkFragmentPuzzleBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final PuzzleView puzzleView;

  private CommonSdkFragmentPuzzleBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull PuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so parent may be given
    // just for layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_sdk_fragment_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFragmentPuzzleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.puzzleView;
      PuzzleView puzzleView = rootView.findViewById(id);
      if (puzzleView == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, otherwise the cast throws ClassCastException.
      return new CommonSdkFragmentPuzzleBinding((RoundConstraintLayout) rootView, puzzleView);
    }
    // Only one id is looked up, so on this path id is always R.id.puzzleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
