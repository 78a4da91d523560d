/*
 * Wraps the greeting template layout so callers can reach its child views through fields instead
 * of repeated lookups. The inflate methods inflate
 * R.layout.component_activity_greeting_common_temple_type and then call bind; bind can also be
 * called alone on a root that was inflated elsewhere. bind looks up fourteen child views by id in
 * a fixed order. It either builds the binding with all of them or throws, naming the first id it
 * could not find. Every field is final and set once in the private constructor, so the references
 * never change after creation.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.EditTvAttrView;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class ComponentActivityGreetingCommonTempleTypeBinding implements ViewBinding {
  /**
   * Returned only through getRoot. bind casts the root it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView downLoad;

  @NonNull
  public final ImageView ivAdd1;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundImageView ivPhoto1;

  @NonNull
  public final RoundImageView ivPhoto2;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The four EditTvAttrView fields are named editTv1, editTv4, editTv5 and editTv6, but bind looks
   * them up under ids tv1, tv4, tv5 and tv6. No fields exist for tv2 or tv3.
   */
  @NonNull
  public final EditTvAttrView editTv1;

  @NonNull
  public final EditTvAttrView editTv4;

  @NonNull
  public final EditTvAttrView editTv5;

  @NonNull
  public final EditTvAttrView editTv6;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   * Parameter tvN is stored in editTvN.
   */
  private ComponentActivityGreetingCommonTempleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView downLoad, @NonNull ImageView ivAdd1,
      @NonNull ImageView ivAdd2, @NonNull ImageView ivBg, @NonNull RoundImageView ivPhoto1,
      @NonNull RoundImageView ivPhoto2, @NonNull ScrollView scView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull EditTvAttrView tv1, @NonNull EditTvAttrView tv4,
      @NonNull EditTvAttrView tv5, @NonNull EditTvAttrView tv6) {
    this.rootView = rootView;
    this.back = back;
    this.downLoad = downLoad;
    this.ivAdd1 = ivAdd1;
    this.ivAdd2 = ivAdd2;
    this.ivBg = ivBg;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.scView = scView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.editTv1 = tv1;
    this.editTv4 = tv4;
    this.editTv5 = tv5;
    this.editTv6 = tv6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created with no parent layout params and is not attached; the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ComponentActivityGreetingCommonTempleTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityGreetingCommonTempleTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view; the add is done explicitly below.
    View root = inflater.inflate(R.layout.component_activity_greeting_common_temple_type, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityGreetingCommonTempleTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id still set to the failed lookup. Because the checks run in this order, only the
    // first missing view is reported when several are absent.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.downLoad;
      RoundTextView downLoad = rootView.findViewById(id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.ivAdd1;
      ImageView ivAdd1 = rootView.findViewById(id);
      if (ivAdd1 == null) {
        break missingId;
      }

      id = R.id.ivAdd2;
      ImageView ivAdd2 = rootView.findViewById(id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPhoto1;
      RoundImageView ivPhoto1 = rootView.findViewById(id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivPhoto2;
      RoundImageView ivPhoto2 = rootView.findViewById(id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.scView;
      ScrollView scView = rootView.findViewById(id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The id is tv1 even though the field is editTv1. Renaming the field does not change the id
      // the layout must provide.
      id = R.id.tv1;
      EditTvAttrView editTv1 = rootView.findViewById(id);
      if (editTv1 == null) {
        break missingId;
      }

      id = R.id.tv4;
      EditTvAttrView editTv4 = rootView.findViewById(id);
      if (editTv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      EditTvAttrView editTv5 = rootView.findViewById(id);
      if (editTv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      EditTvAttrView editTv6 = rootView.findViewById(id);
      if (editTv6 == null) {
        break missingId;
      }

      // Even when all fourteen views were found, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ComponentActivityGreetingCommonTempleTypeBinding((ConstraintLayout) rootView,
          back, downLoad, ivAdd1, ivAdd2, ivBg, ivPhoto1, ivPhoto2, scView, toolbar, toolbarTitle,
          editTv1, editTv4, editTv5, editTv6);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry; for example, if the first lookup fails the entry is back.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCipherUtil.encode result with the missing view's resource name
    // appended, so the failure shows which id the layout lacks.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
