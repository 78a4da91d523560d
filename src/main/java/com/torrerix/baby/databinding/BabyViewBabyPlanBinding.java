/*
 * Binds the children of the baby_view_baby_plan layout to typed public fields, so callers reach
 * each view without doing their own lookups. Both inflate methods inflate the layout and hand the
 * result to bind, which can also be called directly on a view that is already inflated. bind finds
 * each child by id, stops at the first one that is absent and throws, and otherwise passes all of
 * them to the private constructor. An instance holds nothing but these view references, and
 * getRoot gives the top-level layout to place on screen.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.component.view.SwitchView;

import unnamed.StringCipherUtil;

public final class BabyViewBabyPlanBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountWeek;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView babyDo;

  @NonNull
  public final ImageView babyDoIv;

  /**
   * Several fields use view classes from the shared component package; if the layout puts another
   * class under the same id, the typed assignment in bind throws ClassCastException instead of
   * reporting a missing view.
   */
  @NonNull
  public final RoundConstraintLayout babyLayout;

  @NonNull
  public final TextView babyWeek;

  @NonNull
  public final ImageView babyWeekIv;

  @NonNull
  public final TextView babyWeekTv;

  @NonNull
  public final TextView border;

  @NonNull
  public final RoundTextView calendarBg;

  @NonNull
  public final TextView datePredict;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final SwitchView switchBaby;

  @NonNull
  public final RoundTextView topAdd;

  @NonNull
  public final RoundTextView topAddTv;

  @NonNull
  public final RoundImageView topBabyIv;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * it stores the references and does nothing else.
   */
  private BabyViewBabyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountWeek, @NonNull ImageView arrow, @NonNull TextView babyDo,
      @NonNull ImageView babyDoIv, @NonNull RoundConstraintLayout babyLayout,
      @NonNull TextView babyWeek, @NonNull ImageView babyWeekIv, @NonNull TextView babyWeekTv,
      @NonNull TextView border, @NonNull RoundTextView calendarBg, @NonNull TextView datePredict,
      @NonNull TextView dateTv, @NonNull RecyclerView recycler, @NonNull ImageView refresh,
      @NonNull TextView selectDate, @NonNull SwitchView switchBaby, @NonNull RoundTextView topAdd,
      @NonNull RoundTextView topAddTv, @NonNull RoundImageView topBabyIv,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.accountWeek = accountWeek;
    this.arrow = arrow;
    this.babyDo = babyDo;
    this.babyDoIv = babyDoIv;
    this.babyLayout = babyLayout;
    this.babyWeek = babyWeek;
    this.babyWeekIv = babyWeekIv;
    this.babyWeekTv = babyWeekTv;
    this.border = border;
    this.calendarBg = calendarBg;
    this.datePredict = datePredict;
    this.dateTv = dateTv;
    this.recycler = recycler;
    this.refresh = refresh;
    this.selectDate = selectDate;
    this.switchBaby = switchBaby;
    this.topAdd = topAdd;
    this.topAddTv = topAddTv;
    this.topBabyIv = topBabyIv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyViewBabyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's XML
    // layout attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyViewBabyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, even when attaching is asked for, lets the parent supply
    // layout params while making inflate return the layout's own top view rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.baby_view_baby_plan, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing the exception is thrown while the view is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static BabyViewBabyPlanBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed check jump straight to the throw below with id still
    // holding the id that failed; for example, if arrow is absent, id is R.id.arrow and the
    // account_week view already found is discarded.
    missingId: {
      // Lookups run in the order below, so when several children are absent only the first of them
      // in this order is named.
      id = R.id.account_week;
      LinearLayout accountWeek = rootView.findViewById(id);
      if (accountWeek == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.baby_do;
      TextView babyDo = rootView.findViewById(id);
      if (babyDo == null) {
        break missingId;
      }

      id = R.id.baby_do_iv;
      ImageView babyDoIv = rootView.findViewById(id);
      if (babyDoIv == null) {
        break missingId;
      }

      id = R.id.baby_layout;
      RoundConstraintLayout babyLayout = rootView.findViewById(id);
      if (babyLayout == null) {
        break missingId;
      }

      id = R.id.baby_week;
      TextView babyWeek = rootView.findViewById(id);
      if (babyWeek == null) {
        break missingId;
      }

      id = R.id.baby_week_iv;
      ImageView babyWeekIv = rootView.findViewById(id);
      if (babyWeekIv == null) {
        break missingId;
      }

      id = R.id.baby_week_tv;
      TextView babyWeekTv = rootView.findViewById(id);
      if (babyWeekTv == null) {
        break missingId;
      }

      id = R.id.border;
      TextView border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.calendar_bg;
      RoundTextView calendarBg = rootView.findViewById(id);
      if (calendarBg == null) {
        break missingId;
      }

      id = R.id.date_predict;
      TextView datePredict = rootView.findViewById(id);
      if (datePredict == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.select_date;
      TextView selectDate = rootView.findViewById(id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.switch_baby;
      SwitchView switchBaby = rootView.findViewById(id);
      if (switchBaby == null) {
        break missingId;
      }

      id = R.id.top_add;
      RoundTextView topAdd = rootView.findViewById(id);
      if (topAdd == null) {
        break missingId;
      }

      id = R.id.top_add_tv;
      RoundTextView topAddTv = rootView.findViewById(id);
      if (topAddTv == null) {
        break missingId;
      }

      id = R.id.top_baby_iv;
      RoundImageView topBabyIv = rootView.findViewById(id);
      if (topBabyIv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root class passes every lookup and then
      // fails here with ClassCastException.
      return new BabyViewBabyPlanBinding((ConstraintLayout) rootView, accountWeek, arrow, babyDo,
          babyDoIv, babyLayout, babyWeek, babyWeekIv, babyWeekTv, border, calendarBg, datePredict,
          dateTv, recycler, refresh, selectDate, switchBaby, topAdd, topAddTv, topBabyIv,
          viewpager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCipherUtil.encode prefix followed by the resource name; throwing
    // instead of returning keeps the @NonNull promise on every public field.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
