/*
 * Binds four child views of the baby_develop_second_item layout under a FrameLayout root. Both
 * inflate overloads end in bind, which resolves bg, birth_text_view, name_text_view and
 * xingzuo_text_view in that order. It returns a binding only when all four exist; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;

import unnamed.StringCipherUtil;

public final class BabyDevelopSecondItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout bgLayout;

  @NonNull
  public final TextView birthText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView xingzuoText;

  private BabyDevelopSecondItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout bgLayout, @NonNull TextView birthText,
      @NonNull TextView nameText, @NonNull TextView xingzuoText) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.birthText = birthText;
    this.nameText = nameText;
    this.xingzuoText = xingzuoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDevelopSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDevelopSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching happens explicitly
    // afterwards so that the returned root is the layout's own view rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.baby_develop_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDevelopSecondItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. When several views are
    // missing, only the earliest in this order is reported, and later ids are never searched.
    missingId: {
      id = R.id.bg;
      RoundConstraintLayout bgLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.birth_text_view;
      TextView birthText = (TextView) rootView.findViewById(id);
      if (birthText == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.xingzuo_text_view;
      TextView xingzuoText = (TextView) rootView.findViewById(id);
      if (xingzuoText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a FrameLayout.
      return new BabyDevelopSecondItemBinding((FrameLayout) rootView, bgLayout, birthText, nameText,
          xingzuoText);
    }
    // Example: a layout lacking name_text_view passes the first two checks and breaks at the
    // third, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
