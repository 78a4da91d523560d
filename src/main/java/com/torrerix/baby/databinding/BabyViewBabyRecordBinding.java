/*
 * Binds the children of the baby_view_baby_record layout, including two ConstraintLayout Group
 * helpers, to typed public fields. Callers get an instance from inflate, which inflates the layout
 * and calls bind, or from bind on a view they already inflated. bind resolves each child by id in
 * a fixed order and either throws for the first absent one or passes all twenty-three to the
 * private constructor. Several field names differ from the ids they are bound to, so the lookups
 * in bind are the place to check which view a field refers to.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import unnamed.StringCipherUtil;

public final class BabyViewBabyRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it is given to ConstraintLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the id QMUIRadiusImageView2, and the next field to QMUIRadiusImageView3; both hold
   * the QMUIRadiusImageView2 class.
   */
  @NonNull
  public final QMUIRadiusImageView2 qmuiRadiusImage2;

  @NonNull
  public final QMUIRadiusImageView2 qmuiRadiusImage3;

  @NonNull
  public final QMUIRadiusImageView2 babyAdd;

  /**
   * Bound to the id baby_add2, not baby_add, which belongs to babyAdd above.
   */
  @NonNull
  public final QMUIConstraintLayout babyAddLayout;

  /**
   * A Group holds a list of referenced view ids rather than children, and changing its visibility
   * changes theirs; this one is bound to the id baby_cha.
   */
  @NonNull
  public final Group babyChaGroup;

  @NonNull
  public final TextView babyDay;

  @NonNull
  public final TextView babyLastDay;

  @NonNull
  public final RoundTextView babyMilk;

  @NonNull
  public final TextView babyMonth;

  @NonNull
  public final TextView babyName;

  /**
   * Bound to the id baby_null; a second Group, separate from babyChaGroup.
   */
  @NonNull
  public final Group babyNullGroup;

  @NonNull
  public final RecyclerView babyRecycler;

  @NonNull
  public final RoundTextView babySleep;

  @NonNull
  public final TextView babySleepTv;

  @NonNull
  public final TextView babyStar;

  @NonNull
  public final RoundTextView babyWater;

  @NonNull
  public final ImageView ivNull;

  @NonNull
  public final RoundImageView milkIv;

  @NonNull
  public final RoundImageView sleepIv;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvBo;

  @NonNull
  public final RoundImageView waterIv;

  /**
   * Private so instances come only from bind, after every argument has been checked for null; it
   * only stores them.
   */
  private BabyViewBabyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 qmuiRadiusImage2, @NonNull QMUIRadiusImageView2 qmuiRadiusImage3,
      @NonNull QMUIRadiusImageView2 babyAdd, @NonNull QMUIConstraintLayout babyAddLayout,
      @NonNull Group babyChaGroup, @NonNull TextView babyDay, @NonNull TextView babyLastDay,
      @NonNull RoundTextView babyMilk, @NonNull TextView babyMonth, @NonNull TextView babyName,
      @NonNull Group babyNullGroup, @NonNull RecyclerView babyRecycler,
      @NonNull RoundTextView babySleep, @NonNull TextView babySleepTv, @NonNull TextView babyStar,
      @NonNull RoundTextView babyWater, @NonNull ImageView ivNull, @NonNull RoundImageView milkIv,
      @NonNull RoundImageView sleepIv, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView tvBo, @NonNull RoundImageView waterIv) {
    this.rootView = rootView;
    this.qmuiRadiusImage2 = qmuiRadiusImage2;
    this.qmuiRadiusImage3 = qmuiRadiusImage3;
    this.babyAdd = babyAdd;
    this.babyAddLayout = babyAddLayout;
    this.babyChaGroup = babyChaGroup;
    this.babyDay = babyDay;
    this.babyLastDay = babyLastDay;
    this.babyMilk = babyMilk;
    this.babyMonth = babyMonth;
    this.babyName = babyName;
    this.babyNullGroup = babyNullGroup;
    this.babyRecycler = babyRecycler;
    this.babySleep = babySleep;
    this.babySleepTv = babySleepTv;
    this.babyStar = babyStar;
    this.babyWater = babyWater;
    this.ivNull = ivNull;
    this.milkIv = milkIv;
    this.sleepIv = sleepIv;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.tvBo = tvBo;
    this.waterIv = waterIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyViewBabyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater ignores the root's XML layout attributes, since there
    // is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyViewBabyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout's top view, which bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.baby_view_baby_record, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Any missing child is reported only after the add, leaving the view attached to the parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static BabyViewBabyRecordBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this block, skipping the constructor call, and id keeps the
    // value of the lookup that failed; e.g. if baby_day is absent, id is R.id.baby_day when the
    // throw below runs.
    missingId: {
      id = R.id.QMUIRadiusImageView2;
      // findViewById searches rootView and all its descendants and returns the first match, so an
      // id repeated in the layout binds to whichever view comes first in the tree.
      QMUIRadiusImageView2 qmuiRadiusImage2 = rootView.findViewById(id);
      if (qmuiRadiusImage2 == null) {
        break missingId;
      }

      id = R.id.QMUIRadiusImageView3;
      QMUIRadiusImageView2 qmuiRadiusImage3 = rootView.findViewById(id);
      if (qmuiRadiusImage3 == null) {
        break missingId;
      }

      id = R.id.baby_add;
      QMUIRadiusImageView2 babyAdd = rootView.findViewById(id);
      if (babyAdd == null) {
        break missingId;
      }

      id = R.id.baby_add2;
      QMUIConstraintLayout babyAddLayout = rootView.findViewById(id);
      if (babyAddLayout == null) {
        break missingId;
      }

      id = R.id.baby_cha;
      // Groups are looked up like any other view, so a Group removed from the layout is reported
      // as missing just as a visible view would be.
      Group babyChaGroup = rootView.findViewById(id);
      if (babyChaGroup == null) {
        break missingId;
      }

      id = R.id.baby_day;
      TextView babyDay = rootView.findViewById(id);
      if (babyDay == null) {
        break missingId;
      }

      id = R.id.baby_last_day;
      TextView babyLastDay = rootView.findViewById(id);
      if (babyLastDay == null) {
        break missingId;
      }

      id = R.id.baby_milk;
      RoundTextView babyMilk = rootView.findViewById(id);
      if (babyMilk == null) {
        break missingId;
      }

      id = R.id.baby_month;
      TextView babyMonth = rootView.findViewById(id);
      if (babyMonth == null) {
        break missingId;
      }

      id = R.id.baby_name;
      TextView babyName = rootView.findViewById(id);
      if (babyName == null) {
        break missingId;
      }

      id = R.id.baby_null;
      Group babyNullGroup = rootView.findViewById(id);
      if (babyNullGroup == null) {
        break missingId;
      }

      id = R.id.baby_recycler;
      RecyclerView babyRecycler = rootView.findViewById(id);
      if (babyRecycler == null) {
        break missingId;
      }

      id = R.id.baby_sleep;
      RoundTextView babySleep = rootView.findViewById(id);
      if (babySleep == null) {
        break missingId;
      }

      id = R.id.baby_sleepTv;
      TextView babySleepTv = rootView.findViewById(id);
      if (babySleepTv == null) {
        break missingId;
      }

      id = R.id.baby_star;
      TextView babyStar = rootView.findViewById(id);
      if (babyStar == null) {
        break missingId;
      }

      id = R.id.baby_water;
      RoundTextView babyWater = rootView.findViewById(id);
      if (babyWater == null) {
        break missingId;
      }

      id = R.id.iv_null;
      ImageView ivNull = rootView.findViewById(id);
      if (ivNull == null) {
        break missingId;
      }

      id = R.id.milk_iv;
      RoundImageView milkIv = rootView.findViewById(id);
      if (milkIv == null) {
        break missingId;
      }

      id = R.id.sleep_iv;
      RoundImageView sleepIv = rootView.findViewById(id);
      if (sleepIv == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_bo;
      TextView tvBo = rootView.findViewById(id);
      if (tvBo == null) {
        break missingId;
      }

      id = R.id.water_iv;
      RoundImageView waterIv = rootView.findViewById(id);
      if (waterIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout clears all lookups and then throws
      // ClassCastException at this cast.
      return new BabyViewBabyRecordBinding((ConstraintLayout) rootView, qmuiRadiusImage2,
          qmuiRadiusImage3, babyAdd, babyAddLayout, babyChaGroup, babyDay, babyLastDay, babyMilk,
          babyMonth, babyName, babyNullGroup, babyRecycler, babySleep, babySleepTv, babyStar,
          babyWater, ivNull, milkIv, sleepIv, textView12, textView13, tvBo, waterIv);
    }
    // Only reached through a break; the numeric id is turned into its package:type/name resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the StringCipherUtil.encode prefix with that name; throwing here means no
    // instance ever exists with a null field.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
