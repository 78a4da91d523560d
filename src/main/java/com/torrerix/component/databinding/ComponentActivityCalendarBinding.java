package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/** Binding of component_activity_calendar.xml. */
public final class ComponentActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarBack;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final TextView calendarContent;

  @NonNull
  public final TextView calendarDays;

  @NonNull
  public final ImageView calendarPrev;

  @NonNull
  public final TextView calendarMonth;

  @NonNull
  public final ImageView calendarNext;

  @NonNull
  public final RecyclerView calendarRecycler;

  @NonNull
  public final RoundTextView calendarClock;

  private ComponentActivityCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView calendarBack, @NonNull TextView calendarTitle, @NonNull TextView calendarContent, @NonNull TextView calendarDays, @NonNull ImageView calendarPrev, @NonNull TextView calendarMonth, @NonNull ImageView calendarNext, @NonNull RecyclerView calendarRecycler, @NonNull RoundTextView calendarClock) {
    this.rootView = rootView;
    this.calendarBack = calendarBack;
    this.calendarTitle = calendarTitle;
    this.calendarContent = calendarContent;
    this.calendarDays = calendarDays;
    this.calendarPrev = calendarPrev;
    this.calendarMonth = calendarMonth;
    this.calendarNext = calendarNext;
    this.calendarRecycler = calendarRecycler;
    this.calendarClock = calendarClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_back;
      ImageView calendarBack = rootView.findViewById(id);
      if (calendarBack == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      TextView calendarTitle = rootView.findViewById(id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.calendar_content;
      TextView calendarContent = rootView.findViewById(id);
      if (calendarContent == null) {
        break missingId;
      }

      id = R.id.calendar_days;
      TextView calendarDays = rootView.findViewById(id);
      if (calendarDays == null) {
        break missingId;
      }

      id = R.id.calendar_prev;
      ImageView calendarPrev = rootView.findViewById(id);
      if (calendarPrev == null) {
        break missingId;
      }

      id = R.id.calendar_month;
      TextView calendarMonth = rootView.findViewById(id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.calendar_next;
      ImageView calendarNext = rootView.findViewById(id);
      if (calendarNext == null) {
        break missingId;
      }

      id = R.id.calendar_recycler;
      RecyclerView calendarRecycler = rootView.findViewById(id);
      if (calendarRecycler == null) {
        break missingId;
      }

      id = R.id.calendar_clock;
      RoundTextView calendarClock = rootView.findViewById(id);
      if (calendarClock == null) {
        break missingId;
      }

      return new ComponentActivityCalendarBinding((LinearLayout) rootView, calendarBack, calendarTitle, calendarContent, calendarDays, calendarPrev, calendarMonth, calendarNext, calendarRecycler, calendarClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
