/*
 * Binds the baby_develop_item_first layout, whose root is a FrameLayout. inflate creates the tree
 * and forwards its root to bind. bind finds eight children by id, in the order bg, birthDay,
 * days_text_view, name_text_view, progress, roundConstraintLayout3, text, zuobian, and passes them
 * to the private constructor. If one is missing, bind throws a NullPointerException carrying the
 * first missing id's resource name, so it never returns a partly filled binding.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;

import unnamed.StringCipherUtil;

public final class BabyDevelopItemFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the fragment binding's bg, this bg is a child found by id, not the root.
   */
  @NonNull
  public final RoundConstraintLayout bg;

  @NonNull
  public final TextView birthDay;

  @NonNull
  public final TextView daysTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Declared as a ProgressBar, so the cast in bind fails if the layout puts another view type
   * under the id progress.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundConstraintLayout roundConstraintLayout3;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView zuobian;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private BabyDevelopItemFirstBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout bg, @NonNull TextView birthDay,
      @NonNull TextView daysTextView, @NonNull TextView nameTextView,
      @NonNull ProgressBar progress, @NonNull RoundConstraintLayout roundConstraintLayout3,
      @NonNull TextView text, @NonNull TextView zuobian) {
    this.rootView = rootView;
    this.bg = bg;
    this.birthDay = birthDay;
    this.daysTextView = daysTextView;
    this.nameTextView = nameTextView;
    this.progress = progress;
    this.roundConstraintLayout3 = roundConstraintLayout3;
    this.text = text;
    this.zuobian = zuobian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDevelopItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDevelopItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to addView, while a non-null parent still gives the root its layout
    // params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.baby_develop_item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids days_text_view and name_text_view map to the camel-case fields daysTextView and
   * nameTextView. If both text and zuobian are missing, text is reported because it is checked
   * first.
   */
  @NonNull
  public static BabyDevelopItemFirstBinding bind(@NonNull View rootView) {
    // On the first view that is not found, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      RoundConstraintLayout bg = (RoundConstraintLayout) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.birthDay;
      TextView birthDay = (TextView) rootView.findViewById(id);
      if (birthDay == null) {
        break missingId;
      }

      id = R.id.days_text_view;
      TextView daysTextView = (TextView) rootView.findViewById(id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = (TextView) rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout3;
      RoundConstraintLayout roundConstraintLayout3 = (RoundConstraintLayout) rootView.findViewById(id);
      if (roundConstraintLayout3 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.zuobian;
      TextView zuobian = (TextView) rootView.findViewById(id);
      if (zuobian == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting the root throws ClassCastException if it
      // is not a FrameLayout.
      return new BabyDevelopItemFirstBinding((FrameLayout) rootView, bg, birthDay, daysTextView,
          nameTextView, progress, roundConstraintLayout3, text, zuobian);
    }
    // Names the id of the failed lookup so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
            .concat(missingId));
  }
}
