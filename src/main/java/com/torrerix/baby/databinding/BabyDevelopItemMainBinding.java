/*
 * Holds typed references to the views of the baby_develop_item_main layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up seven
 * child views by id in a fixed order and constructs the binding only when every one is found;
 * otherwise it throws with the resource name of the first id that was not found. Fields are
 * assigned once and never change afterwards.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;

import unnamed.StringCipherUtil;

public final class BabyDevelopItemMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout bgLayout;

  @NonNull
  public final TextView birthText;

  @NonNull
  public final TextView bornText;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView xingzuoText;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling it.
   */
  private BabyDevelopItemMainBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout bgLayout, @NonNull TextView birthText,
      @NonNull TextView bornText, @NonNull LinearLayout line, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull TextView xingzuoText) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.birthText = birthText;
    this.bornText = bornText;
    this.line = line;
    this.nameText = nameText;
    this.timeText = timeText;
    this.xingzuoText = xingzuoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDevelopItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with a null parent the inflater has no parent to take layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDevelopItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view. The add happens
    // separately below so bind receives the inflated layout's own root: inflating with true would
    // return the parent instead. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.baby_develop_item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDevelopItemMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The labeled block runs the lookups in order. Each break leaves id holding the id that
    // failed, so the code after the block knows which view to name. Reaching the return means all
    // seven lookups succeeded.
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

      id = R.id.born;
      TextView bornText = (TextView) rootView.findViewById(id);
      if (bornText == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = (LinearLayout) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.xingzuo_text_view;
      TextView xingzuoText = (TextView) rootView.findViewById(id);
      if (xingzuoText == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new BabyDevelopItemMainBinding((FrameLayout) rootView, bgLayout, birthText, bornText,
          line, nameText, timeText, xingzuoText);
    }
    // Reached only through a break. Example: if bg and birth_text_view resolve but born does not,
    // id equals R.id.born and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
