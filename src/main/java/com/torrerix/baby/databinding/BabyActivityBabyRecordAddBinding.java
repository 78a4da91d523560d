/*
 * Wraps the inflated baby_activity_baby_record_add layout in typed final fields, following the
 * same inflate-then-bind path as the other record binding. bind looks up 23 ids in a fixed order,
 * with no included sub-bindings. It constructs the object only when all are present, and otherwise
 * throws a NullPointerException ending with the missing id's resource name.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/**
 * Every field is non-null for any instance, because bind is the only caller of the private
 * constructor and calls it only after all lookups pass.
 */
public final class BabyActivityBabyRecordAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBack;

  @NonNull
  public final TextView addTitle;

  @NonNull
  public final TextView bord;

  @NonNull
  public final TextView choose;

  @NonNull
  public final RoundTextView circle;

  @NonNull
  public final RoundTextView circle1;

  @NonNull
  public final RoundTextView circle2;

  @NonNull
  public final RoundTextView circle3;

  @NonNull
  public final TextView editBorn;

  /**
   * An EditText here, while the other record binding holds a TextView under the same field name.
   */
  @NonNull
  public final EditText editName;

  /**
   * The RadioGroup containing the sex choices; radioFemale and radioMan are looked up from the
   * root separately rather than through this group.
   */
  @NonNull
  public final RadioGroup editSex;

  @NonNull
  public final Spinner editWeek;

  @NonNull
  public final ImageView female;

  @NonNull
  public final RoundImageView imgFemale;

  @NonNull
  public final RoundImageView imgMan;

  @NonNull
  public final ImageView man;

  @NonNull
  public final TextView name;

  /**
   * Found under R.id.tv_permission, which the constructor places between name and radioFemale even
   * though bind looks it up last.
   */
  @NonNull
  public final TextView permissionText;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMan;

  @NonNull
  public final RoundTextView save;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView week;

  /**
   * Private; assigns each argument to its field in the order given, with no checks of its own.
   */
  private BabyActivityBabyRecordAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addBack, @NonNull TextView addTitle, @NonNull TextView bord,
      @NonNull TextView choose, @NonNull RoundTextView circle, @NonNull RoundTextView circle1,
      @NonNull RoundTextView circle2, @NonNull RoundTextView circle3,
      @NonNull TextView editBorn, @NonNull EditText editName, @NonNull RadioGroup editSex,
      @NonNull Spinner editWeek, @NonNull ImageView female, @NonNull RoundImageView imgFemale,
      @NonNull RoundImageView imgMan, @NonNull ImageView man, @NonNull TextView name,
      @NonNull TextView permissionText, @NonNull RadioButton radioFemale,
      @NonNull RadioButton radioMan, @NonNull RoundTextView save, @NonNull TextView sex,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.addBack = addBack;
    this.addTitle = addTitle;
    this.bord = bord;
    this.choose = choose;
    this.circle = circle;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.editBorn = editBorn;
    this.editName = editName;
    this.editSex = editSex;
    this.editWeek = editWeek;
    this.female = female;
    this.imgFemale = imgFemale;
    this.imgMan = imgMan;
    this.man = man;
    this.name = name;
    this.permissionText = permissionText;
    this.radioFemale = radioFemale;
    this.radioMan = radioMan;
    this.save = save;
    this.sex = sex;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static BabyActivityBabyRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyActivityBabyRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so bind gets the layout root either
    // way. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.baby_activity_baby_record_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyActivityBabyRecordAddBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The order of these lookups decides which id is reported when several are absent: if
    // baby_add_back and baby_add_title exist but baby_bord does not, the block exits with id equal
    // to R.id.baby_bord.
    missingId: {
      id = R.id.baby_add_back;
      ImageView addBack = rootView.findViewById(id);
      if (addBack == null) {
        break missingId;
      }

      id = R.id.baby_add_title;
      TextView addTitle = rootView.findViewById(id);
      if (addTitle == null) {
        break missingId;
      }

      id = R.id.baby_bord;
      TextView bord = rootView.findViewById(id);
      if (bord == null) {
        break missingId;
      }

      id = R.id.baby_choose;
      TextView choose = rootView.findViewById(id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.baby_circle;
      RoundTextView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.baby_circle1;
      RoundTextView circle1 = rootView.findViewById(id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.baby_circle2;
      RoundTextView circle2 = rootView.findViewById(id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.baby_circle3;
      RoundTextView circle3 = rootView.findViewById(id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.baby_editBorn;
      TextView editBorn = rootView.findViewById(id);
      if (editBorn == null) {
        break missingId;
      }

      id = R.id.baby_editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.baby_editSex;
      RadioGroup editSex = rootView.findViewById(id);
      if (editSex == null) {
        break missingId;
      }

      id = R.id.baby_editWeek;
      Spinner editWeek = rootView.findViewById(id);
      if (editWeek == null) {
        break missingId;
      }

      id = R.id.baby_female;
      ImageView female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      // The image ids babyImg_female and babyImg_man use a different naming pattern from the other
      // ids in this layout.
      id = R.id.babyImg_female;
      RoundImageView imgFemale = rootView.findViewById(id);
      if (imgFemale == null) {
        break missingId;
      }

      id = R.id.babyImg_man;
      RoundImageView imgMan = rootView.findViewById(id);
      if (imgMan == null) {
        break missingId;
      }

      id = R.id.baby_man;
      ImageView man = rootView.findViewById(id);
      if (man == null) {
        break missingId;
      }

      id = R.id.baby_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.baby_radioFemale;
      RadioButton radioFemale = rootView.findViewById(id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.baby_radioMan;
      RadioButton radioMan = rootView.findViewById(id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.baby_save;
      RoundTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.baby_sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.baby_week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // Looked up last, so a missing tv_permission is reported only when all 22 earlier ids are
      // present.
      id = R.id.tv_permission;
      TextView permissionText = rootView.findViewById(id);
      if (permissionText == null) {
        break missingId;
      }

      // Arguments follow constructor order rather than lookup order. The cast requires the layout
      // root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new BabyActivityBabyRecordAddBinding((ConstraintLayout) rootView, addBack, addTitle,
          bord, choose, circle, circle1, circle2, circle3, editBorn, editName, editSex, editWeek,
          female, imgFemale, imgMan, man, name, permissionText, radioFemale, radioMan, save, sex,
          week);
    }
    // getResourceName converts the numeric id to its package:type/entry name, which forms the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
