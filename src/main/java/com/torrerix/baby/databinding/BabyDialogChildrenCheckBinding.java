/*
 * Gives typed access to eight views of the baby_dialog_children_check layout, rooted in a
 * ConstraintLayout: five TextViews, a RoundTextView, a RoundImageView and a RoundConstraintLayout.
 * Construction goes only through bind, which verifies the ids in the sequence age, certain,
 * content, iv, layout, pinyin, second_title and title. The public inflate overloads are thin
 * wrappers that create the tree first. A missing view surfaces as a NullPointerException carrying
 * the resource name of the first one not found.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyDialogChildrenCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final RoundTextView certainText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RoundImageView iconView;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView pinyinText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private BabyDialogChildrenCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageText, @NonNull RoundTextView certainText,
      @NonNull TextView contentText, @NonNull RoundImageView iconView,
      @NonNull RoundConstraintLayout layout, @NonNull TextView pinyinText,
      @NonNull TextView secondTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.certainText = certainText;
    this.contentText = contentText;
    this.iconView = iconView;
    this.layout = layout;
    this.pinyinText = pinyinText;
    this.secondTitleText = secondTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyDialogChildrenCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyDialogChildrenCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned root as the layout's own view.
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.baby_dialog_children_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyDialogChildrenCheckBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The checks run in sequence, and each break keeps id on the failing lookup. Once one view is
    // missing, the views after it in the sequence are not searched.
    missingId: {
      id = R.id.age;
      TextView ageText = (TextView) rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView certainText = (RoundTextView) rootView.findViewById(id);
      if (certainText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv;
      // iv is cast to RoundImageView. A different widget type with this id throws
      // ClassCastException rather than the missing-view exception.
      RoundImageView iconView = (RoundImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = (RoundConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyinText = (TextView) rootView.findViewById(id);
      if (pinyinText == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitleText = (TextView) rootView.findViewById(id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The root must be a ConstraintLayout for this cast.
      return new BabyDialogChildrenCheckBinding((ConstraintLayout) rootView, ageText, certainText,
          contentText, iconView, layout, pinyinText, secondTitleText, titleText);
    }
    // Example: if age and certain resolve but content does not, id is R.id.content, so its
    // resource name is appended to the result of encode in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
