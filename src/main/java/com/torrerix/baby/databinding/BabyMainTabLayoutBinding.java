/*
 * Wraps the views of the baby_main_tab_layout resource in one object of final references, so
 * callers reach each child without repeated lookups. Both inflate overloads end in bind, and bind
 * can also be called on a view inflated elsewhere. bind finds each child by id in a fixed order
 * and throws as soon as one is absent, so a returned instance never holds a null field. The
 * item_first child is held as its own BabyDevelopItemFirstBinding instead of a plain view.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundLinearLayout;

import unnamed.StringCipherUtil;

public final class BabyMainTabLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView image;

  /**
   * Built in bind by passing the found item_first view to BabyDevelopItemFirstBinding.bind.
   */
  @NonNull
  public final BabyDevelopItemFirstBinding itemFirst;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundLinearLayout roundLinearLayout3;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView themeDays;

  @NonNull
  public final TextView themeLastDays;

  @NonNull
  public final TextView themeText;

  /**
   * Private, so instances only come from bind after every lookup has passed; it stores the
   * references without checking them again.
   */
  private BabyMainTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addButton,
      @NonNull ImageView backButton, @NonNull FrameLayout frameLayout,
      @NonNull ImageView image, @NonNull BabyDevelopItemFirstBinding itemFirst,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recycler,
      @NonNull RoundLinearLayout roundLinearLayout3, @NonNull TextView saveButton,
      @NonNull TextView themeDays, @NonNull TextView themeLastDays, @NonNull TextView themeText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.frameLayout = frameLayout;
    this.image = image;
    this.itemFirst = itemFirst;
    this.linearLayout = linearLayout;
    this.recycler = recycler;
    this.roundLinearLayout3 = roundLinearLayout3;
    this.saveButton = saveButton;
    this.themeDays = themeDays;
    this.themeLastDays = themeLastDays;
    this.themeText = themeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent, so the root is left detached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static BabyMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout root and not the parent, while
   * a non-null parent still supplies layout params; the separate addView then attaches it. If
   * attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static BabyMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baby_main_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks rootView itself as well as its descendants; a found view of another
   * type throws ClassCastException at its cast, and a rootView that is not a ConstraintLayout
   * fails at the final cast.
   */
  @NonNull
  public static BabyMainTabLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed; a
    // missing theme_days view, for example, leaves id equal to R.id.theme_days.
    missingId: {
      id = R.id.add;
      ImageView addButton = (ImageView) rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_first;
      View itemFirst = rootView.findViewById(id);
      if (itemFirst == null) {
        break missingId;
      }
      // Reached only after item_first was found, so the nested bind never receives null.
      BabyDevelopItemFirstBinding binding_itemFirst = BabyDevelopItemFirstBinding.bind(itemFirst);

      id = R.id.linearLayout12;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.roundLinearLayout3;
      RoundLinearLayout roundLinearLayout3 = (RoundLinearLayout) rootView.findViewById(id);
      if (roundLinearLayout3 == null) {
        break missingId;
      }

      id = R.id.save;
      TextView saveButton = (TextView) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.theme_days;
      TextView themeDays = (TextView) rootView.findViewById(id);
      if (themeDays == null) {
        break missingId;
      }

      id = R.id.theme_last_days;
      TextView themeLastDays = (TextView) rootView.findViewById(id);
      if (themeLastDays == null) {
        break missingId;
      }

      id = R.id.theme_text;
      TextView themeText = (TextView) rootView.findViewById(id);
      if (themeText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new BabyMainTabLayoutBinding((ConstraintLayout) rootView, addButton, backButton,
          frameLayout, image, binding_itemFirst, linearLayout, recycler, roundLinearLayout3,
          saveButton, themeDays, themeLastDays, themeText);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string returned by StringCipherUtil.decode with that resource name
    // appended; throwing here means no partly filled binding is ever returned.
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
