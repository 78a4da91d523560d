/*
 * Binds the baby_lucky_baby_view layout: a ConstraintLayout root with two ImageViews and a
 * RecyclerView. The inflate overloads and direct calls to bind share one path. bind looks up
 * luckyBabyAdd, luckyBabyEmpty and rvAlbum in that order and throws a NullPointerException
 * carrying the resource name of the first that is not found.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;

import unnamed.StringCipherUtil;

public final class BabyLuckyBabyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView luckyBabyAddView;

  @NonNull
  public final ImageView luckyBabyEmptyView;

  /**
   * No layout manager or adapter is set here; a RecyclerView shows no items until both are given.
   */
  @NonNull
  public final RecyclerView albumRecyclerView;

  private BabyLuckyBabyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView luckyBabyAdd, @NonNull ImageView luckyBabyEmpty,
      @NonNull RecyclerView rvAlbum) {
    this.rootLayout = rootView;
    this.luckyBabyAddView = luckyBabyAdd;
    this.luckyBabyEmptyView = luckyBabyEmpty;
    this.albumRecyclerView = rvAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BabyLuckyBabyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyLuckyBabyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false yields layout params matching the
    // parent, and addView then attaches once; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.baby_lucky_baby_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyLuckyBabyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.luckyBabyAdd;
      ImageView luckyBabyAdd = rootView.findViewById(id);
      if (luckyBabyAdd == null) {
        break missingId;
      }

      id = R.id.luckyBabyEmpty;
      ImageView luckyBabyEmpty = rootView.findViewById(id);
      if (luckyBabyEmpty == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = rootView.findViewById(id);
      if (rvAlbum == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new BabyLuckyBabyViewBinding((ConstraintLayout) rootView, luckyBabyAdd,
          luckyBabyEmpty, rvAlbum);
    }
    // For example, if only rvAlbum is missing, both ImageViews are found first and the message
    // ends with rvAlbum's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
            .concat(missingId));
  }
}
