/*
 * Binds the baby_develop_fragment layout. inflate builds the tree, and bind fetches the add image,
 * recycler view, rounded container and theme image by id before the private constructor stores
 * them. The root view is stored twice, as rootView and as bg. A missing child makes bind throw a
 * NullPointerException naming the first id it could not find.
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
import com.torrerix.component.view.RoundConstraintLayout;

import unnamed.StringCipherUtil;

public final class BabyDevelopFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyAdd;

  /**
   * Same object as rootView, not a separate child; bind assigns it from the root without any
   * lookup.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundConstraintLayout roundConstraintLayout4;

  @NonNull
  public final ImageView theme;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private BabyDevelopFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyAdd, @NonNull ConstraintLayout bg,
      @NonNull RecyclerView recyclerView, @NonNull RoundConstraintLayout roundConstraintLayout4,
      @NonNull ImageView theme) {
    this.rootView = rootView;
    this.babyAdd = babyAdd;
    this.bg = bg;
    this.recyclerView = recyclerView;
    this.roundConstraintLayout4 = roundConstraintLayout4;
    this.theme = theme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDevelopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDevelopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView below, while a non-null parent still supplies the
    // root's layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.baby_develop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up baby_add, recyclerView, roundConstraintLayout4 and theme in that order. bg needs no
   * lookup because it is the root.
   */
  @NonNull
  public static BabyDevelopFragmentBinding bind(@NonNull View rootView) {
    // On the first view that is not found, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.baby_add;
      ImageView babyAdd = (ImageView) rootView.findViewById(id);
      if (babyAdd == null) {
        break missingId;
      }

      // The root view itself is the "bg" layout.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // Because bg is never searched for, its id can never be the one reported missing. The cast
      // above throws ClassCastException first if the root is not a ConstraintLayout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout4;
      RoundConstraintLayout roundConstraintLayout4 = (RoundConstraintLayout) rootView.findViewById(id);
      if (roundConstraintLayout4 == null) {
        break missingId;
      }

      id = R.id.theme;
      ImageView theme = (ImageView) rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      return new BabyDevelopFragmentBinding((ConstraintLayout) rootView, babyAdd, bg, recyclerView,
          roundConstraintLayout4, theme);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message, which
    // follows the StringCipherUtil.encode result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
            .concat(missingId));
  }
}
