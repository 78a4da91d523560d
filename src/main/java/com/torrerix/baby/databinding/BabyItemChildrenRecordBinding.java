/*
 * Binds the five child views of the baby_item_children_record layout: a round background view and
 * four text views for date, last time, other and title. inflate creates the layout and passes its
 * root to bind, which checks the ids in that order. bind throws a NullPointerException naming the
 * first id that is missing, so a returned binding never has a null field.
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
import com.torrerix.component.view.RoundCircleView;

import unnamed.StringCipherUtil;

public final class BabyItemChildrenRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleView background;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView lastTime;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView title;

  private BabyItemChildrenRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView background, @NonNull TextView date, @NonNull TextView lastTime,
      @NonNull TextView other, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.date = date;
    this.lastTime = lastTime;
    this.other = other;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyItemChildrenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemChildrenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ConstraintLayout as the returned view for bind. When attachToParent
    // is true the view is added to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.baby_item_children_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemChildrenRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background field is read from id bg and must be a RoundCircleView, because the result
      // of findViewById is cast to the declared type.
      id = R.id.bg;
      RoundCircleView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.last_time;
      TextView lastTime = rootView.findViewById(id);
      if (lastTime == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BabyItemChildrenRecordBinding((ConstraintLayout) rootView, background, date,
          lastTime, other, title);
    }
    // The message is the result of StringCipherUtil.encode("") with the missing id's resource name
    // appended. For example, if only the last_time view is absent, the message ends in the
    // resource name for last_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
