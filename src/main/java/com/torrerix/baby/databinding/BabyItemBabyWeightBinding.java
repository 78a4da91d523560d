/*
 * Binds the views of the baby_item_baby_weight layout, all under a RoundConstraintLayout root: an
 * editable value field, an image, and title, statement and unit labels. inflate creates the layout
 * and delegates to bind, which looks each id up in order. bind throws a NullPointerException
 * naming the first missing id, so any binding it returns has every field set.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;

import unnamed.StringCipherUtil;

public final class BabyItemBabyWeightBinding implements ViewBinding {
  /**
   * The root type here is RoundConstraintLayout rather than the plain ConstraintLayout used by
   * most other bindings, so getRoot returns it already typed.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final EditText itemData;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final TextView itemStatement;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemUnit;

  private BabyItemBabyWeightBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull EditText itemData, @NonNull RoundImageView itemImage,
      @NonNull TextView itemStatement, @NonNull TextView itemTitle, @NonNull TextView itemUnit) {
    this.rootView = rootView;
    this.itemData = itemData;
    this.itemImage = itemImage;
    this.itemStatement = itemStatement;
    this.itemTitle = itemTitle;
    this.itemUnit = itemUnit;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyItemBabyWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemBabyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baby_item_baby_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemBabyWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_data;
      // itemData is an EditText, so text the user types is read back through this field.
      EditText itemData = rootView.findViewById(id);
      if (itemData == null) {
        break missingId;
      }

      // Other bindings here read item_iv as a plain ImageView, but this layout declares it as
      // RoundImageView. A plain ImageView at that id would make this assignment throw
      // ClassCastException.
      id = R.id.item_iv;
      RoundImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_statement;
      TextView itemStatement = rootView.findViewById(id);
      if (itemStatement == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_unit;
      TextView itemUnit = rootView.findViewById(id);
      if (itemUnit == null) {
        break missingId;
      }

      // The cast requires the inflated top element to be a RoundConstraintLayout.
      return new BabyItemBabyWeightBinding((RoundConstraintLayout) rootView, itemData, itemImage,
          itemStatement, itemTitle, itemUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
