package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCipherUtil;

/** Binding of component_dialog_authentication.xml. */
public final class ComponentDialogAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authName;

  @NonNull
  public final EditText authIdNumber;

  @NonNull
  public final TextView authCancel;

  @NonNull
  public final TextView authConfirm;

  private ComponentDialogAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull EditText authName, @NonNull EditText authIdNumber, @NonNull TextView authCancel, @NonNull TextView authConfirm) {
    this.rootView = rootView;
    this.authName = authName;
    this.authIdNumber = authIdNumber;
    this.authCancel = authCancel;
    this.authConfirm = authConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dialog_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auth_name;
      EditText authName = rootView.findViewById(id);
      if (authName == null) {
        break missingId;
      }

      id = R.id.auth_id_number;
      EditText authIdNumber = rootView.findViewById(id);
      if (authIdNumber == null) {
        break missingId;
      }

      id = R.id.auth_cancel;
      TextView authCancel = rootView.findViewById(id);
      if (authCancel == null) {
        break missingId;
      }

      id = R.id.auth_confirm;
      TextView authConfirm = rootView.findViewById(id);
      if (authConfirm == null) {
        break missingId;
      }

      return new ComponentDialogAuthenticationBinding((LinearLayout) rootView, authName, authIdNumber, authCancel, authConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
