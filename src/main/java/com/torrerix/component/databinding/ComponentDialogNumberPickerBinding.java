package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCipherUtil;

/** Binding of component_dialog_number_picker.xml. */
public final class ComponentDialogNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerFirst;

  @NonNull
  public final NumberPicker pickerSecond;

  @NonNull
  public final NumberPicker pickerThird;

  @NonNull
  public final TextView pickerCancel;

  @NonNull
  public final TextView pickerConfirm;

  private ComponentDialogNumberPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker pickerFirst, @NonNull NumberPicker pickerSecond, @NonNull NumberPicker pickerThird, @NonNull TextView pickerCancel, @NonNull TextView pickerConfirm) {
    this.rootView = rootView;
    this.pickerFirst = pickerFirst;
    this.pickerSecond = pickerSecond;
    this.pickerThird = pickerThird;
    this.pickerCancel = pickerCancel;
    this.pickerConfirm = pickerConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.picker_first;
      NumberPicker pickerFirst = rootView.findViewById(id);
      if (pickerFirst == null) {
        break missingId;
      }

      id = R.id.picker_second;
      NumberPicker pickerSecond = rootView.findViewById(id);
      if (pickerSecond == null) {
        break missingId;
      }

      id = R.id.picker_third;
      NumberPicker pickerThird = rootView.findViewById(id);
      if (pickerThird == null) {
        break missingId;
      }

      id = R.id.picker_cancel;
      TextView pickerCancel = rootView.findViewById(id);
      if (pickerCancel == null) {
        break missingId;
      }

      id = R.id.picker_confirm;
      TextView pickerConfirm = rootView.findViewById(id);
      if (pickerConfirm == null) {
        break missingId;
      }

      return new ComponentDialogNumberPickerBinding((LinearLayout) rootView, pickerFirst, pickerSecond, pickerThird, pickerCancel, pickerConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
