/*
 * Gives typed, non-null access to the child views of the baby_fragment_baby_develop layout. Both
 * inflate overloads build the layout and pass its root to bind. bind finds each required child by
 * id in a fixed order and stops at the first one it cannot find. A complete lookup yields an
 * instance whose fields never change, while a missing child makes bind throw a
 * NullPointerException whose message ends in that child's resource name.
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

public final class BabyFragmentBabyDevelopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyAdd;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final ImageView theme;

  @NonNull
  public final ImageView titleButton;

  private BabyFragmentBabyDevelopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyAdd, @NonNull ConstraintLayout bg, @NonNull RecyclerView recyclerView,
      @NonNull RoundConstraintLayout roundLayout, @NonNull ImageView theme,
      @NonNull ImageView titleButton) {
    this.rootView = rootView;
    this.babyAdd = babyAdd;
    this.bg = bg;
    this.recyclerView = recyclerView;
    this.roundLayout = roundLayout;
    this.theme = theme;
    this.titleButton = titleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyFragmentBabyDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyFragmentBabyDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create the root's layout params, and false keeps the
    // returned view as the layout root instead of the parent. Attaching is then done by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.baby_fragment_baby_develop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyFragmentBabyDevelopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that was not
    // found. For example, if recyclerView is absent, id still holds R.id.recyclerView when the
    // message below is built.
    missingId: {
      id = R.id.baby_add;
      ImageView babyAdd = rootView.findViewById(id);
      if (babyAdd == null) {
        break missingId;
      }

      // bg is not looked up by id: it is the root itself, so bg and getRoot() return the same
      // object.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout4;
      RoundConstraintLayout roundLayout = rootView.findViewById(id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.theme;
      ImageView theme = rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.titleBt;
      ImageView titleButton = rootView.findViewById(id);
      if (titleButton == null) {
        break missingId;
      }

      return new BabyFragmentBabyDevelopBinding((ConstraintLayout) rootView, babyAdd, bg,
          recyclerView, roundLayout, theme, titleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
