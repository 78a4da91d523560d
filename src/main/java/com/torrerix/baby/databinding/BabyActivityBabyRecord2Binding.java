/*
 * Wraps the inflated baby_activity_baby_record2 layout so callers reach its views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree, optionally
 * add it to a parent, and hand the root to bind. bind searches the tree for 29 ids in a fixed
 * order and wraps the six included clock views in their own bindings. Only after every lookup
 * succeeds does it call the private constructor, so a returned instance has every field set. If an
 * id is absent, it throws a NullPointerException whose message ends with that id's resource name.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.databinding.ComponentIncludeClockTvBinding;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/**
 * Holds one final reference per looked-up view; instances come only from bind, so no field is ever
 * null once an object exists.
 */
public final class BabyActivityBabyRecord2Binding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView circle;

  @NonNull
  public final RoundTextView circle1;

  @NonNull
  public final RoundTextView circle2;

  @NonNull
  public final RoundTextView circle3;

  @NonNull
  public final TextView con1;

  @NonNull
  public final TextView con2;

  @NonNull
  public final TextView date;

  /**
   * Typed as TextView here, unlike the EditText field of the same name in the add-record binding.
   */
  @NonNull
  public final TextView editName;

  @NonNull
  public final LinearLayout floatingClock;

  /**
   * A ConstraintLayout Group: visibility set on it applies to the views it references in the
   * layout, and sleepGroup works the same way.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final EditText less;

  /**
   * Each of number1 to number6 is a nested binding built from the included view with the matching
   * id, not a plain view.
   */
  @NonNull
  public final ComponentIncludeClockTvBinding number1;

  @NonNull
  public final ComponentIncludeClockTvBinding number2;

  @NonNull
  public final ComponentIncludeClockTvBinding number3;

  @NonNull
  public final ComponentIncludeClockTvBinding number4;

  @NonNull
  public final ComponentIncludeClockTvBinding number5;

  @NonNull
  public final ComponentIncludeClockTvBinding number6;

  /**
   * Holds the view found under R.id.baby_record; the constructor receives it as the parameter
   * record.
   */
  @NonNull
  public final RoundTextView manualMode;

  @NonNull
  public final RoundTextView save;

  @NonNull
  public final TextView sleepBg;

  @NonNull
  public final Group sleepGroup;

  @NonNull
  public final RoundTextView sleepStart;

  @NonNull
  public final RoundTextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument unchanged in
   * the field of the same position.
   */
  private BabyActivityBabyRecord2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView circle, @NonNull RoundTextView circle1,
      @NonNull RoundTextView circle2, @NonNull RoundTextView circle3, @NonNull TextView con1,
      @NonNull TextView con2, @NonNull TextView date, @NonNull TextView editName,
      @NonNull LinearLayout floatingClock, @NonNull Group group, @NonNull RoundConstraintLayout layout,
      @NonNull EditText less, @NonNull ComponentIncludeClockTvBinding number1,
      @NonNull ComponentIncludeClockTvBinding number2,
      @NonNull ComponentIncludeClockTvBinding number3,
      @NonNull ComponentIncludeClockTvBinding number4,
      @NonNull ComponentIncludeClockTvBinding number5,
      @NonNull ComponentIncludeClockTvBinding number6, @NonNull RoundTextView record,
      @NonNull RoundTextView save, @NonNull TextView sleepBg, @NonNull Group sleepGroup,
      @NonNull RoundTextView sleepStart, @NonNull RoundTextView time, @NonNull TextView title,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.back = back;
    this.circle = circle;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.con1 = con1;
    this.con2 = con2;
    this.date = date;
    this.editName = editName;
    this.floatingClock = floatingClock;
    this.group = group;
    this.layout = layout;
    this.less = less;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    // The record argument is stored under the field name manualMode.
    this.manualMode = record;
    this.save = save;
    this.sleepBg = sleepBg;
    this.sleepGroup = sleepGroup;
    this.sleepStart = sleepStart;
    this.time = time;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and passed in, i.e. the top of the inflated
    // tree.
    return rootView;
  }

  @NonNull
  public static BabyActivityBabyRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent the root gets no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyActivityBabyRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view separately means bind always receives
    // the layout root, whether or not it was attached. A true attachToParent needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.baby_activity_baby_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyActivityBabyRecord2Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order listed, so the first missing id wins: if baby_back is found but
    // baby_circle is not, id holds R.id.baby_circle at the break and the exception names it.
    // findViewById searches the whole subtree under rootView.
    missingId: {
      id = R.id.baby_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.baby_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.baby_editName;
      TextView editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.baby_group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.baby_layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.baby_less;
      EditText less = rootView.findViewById(id);
      if (less == null) {
        break missingId;
      }

      id = R.id.baby_record;
      RoundTextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.baby_save;
      RoundTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.baby_sleepBg;
      TextView sleepBg = rootView.findViewById(id);
      if (sleepBg == null) {
        break missingId;
      }

      id = R.id.baby_sleep_group;
      Group sleepGroup = rootView.findViewById(id);
      if (sleepGroup == null) {
        break missingId;
      }

      id = R.id.baby_sleep_start;
      RoundTextView sleepStart = rootView.findViewById(id);
      if (sleepStart == null) {
        break missingId;
      }

      id = R.id.baby_time;
      RoundTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.baby_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.con1;
      TextView con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con2;
      TextView con2 = rootView.findViewById(id);
      if (con2 == null) {
        break missingId;
      }

      id = R.id.floating_clock;
      LinearLayout floatingClock = rootView.findViewById(id);
      if (floatingClock == null) {
        break missingId;
      }

      // For an include, the root of the included layout is found by its include id first, then
      // handed to the component binding to resolve its own children.
      id = R.id.number1;
      View number1 = rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }
      ComponentIncludeClockTvBinding binding_number1 = ComponentIncludeClockTvBinding.bind(number1);

      id = R.id.number2;
      View number2 = rootView.findViewById(id);
      if (number2 == null) {
        break missingId;
      }
      ComponentIncludeClockTvBinding binding_number2 = ComponentIncludeClockTvBinding.bind(number2);

      id = R.id.number3;
      View number3 = rootView.findViewById(id);
      if (number3 == null) {
        break missingId;
      }
      ComponentIncludeClockTvBinding binding_number3 = ComponentIncludeClockTvBinding.bind(number3);

      id = R.id.number4;
      View number4 = rootView.findViewById(id);
      if (number4 == null) {
        break missingId;
      }
      ComponentIncludeClockTvBinding binding_number4 = ComponentIncludeClockTvBinding.bind(number4);

      id = R.id.number5;
      View number5 = rootView.findViewById(id);
      if (number5 == null) {
        break missingId;
      }
      ComponentIncludeClockTvBinding binding_number5 = ComponentIncludeClockTvBinding.bind(number5);

      id = R.id.number6;
      View number6 = rootView.findViewById(id);
      if (number6 == null) {
        break missingId;
      }
      ComponentIncludeClockTvBinding binding_number6 = ComponentIncludeClockTvBinding.bind(number6);

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // Arguments follow constructor order, which differs from lookup order. The cast requires the
      // layout root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new BabyActivityBabyRecord2Binding((ConstraintLayout) rootView, back, circle, circle1,
          circle2, circle3, con1, con2, date, editName, floatingClock, group, layout, less,
          binding_number1, binding_number2, binding_number3, binding_number4, binding_number5,
          binding_number6, record, save, sleepBg, sleepGroup, sleepStart, time, title, tv, tv1,
          tv3);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry form, so the
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
