package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCipherUtil;

/** Binding of component_dialog_date_picker.xml. */
public final class ComponentDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView dateCancel;

  @NonNull
  public final TextView dateConfirm;

  private ComponentDialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker, @NonNull TextView dateCancel, @NonNull TextView dateConfirm) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.dateCancel = dateCancel;
    this.dateConfirm = dateConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_cancel;
      TextView dateCancel = rootView.findViewById(id);
      if (dateCancel == null) {
        break missingId;
      }

      id = R.id.date_confirm;
      TextView dateConfirm = rootView.findViewById(id);
      if (dateConfirm == null) {
        break missingId;
      }

      return new ComponentDialogDatePickerBinding((LinearLayout) rootView, datePicker, dateCancel, dateConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
