package com.torrerix.page_travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.page_travel.R;
import unnamed.StringCipherUtil;

public final class ItemLuggageChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLuggageName;

  @NonNull
  public final CheckBox cbOrganized;

  private ItemLuggageChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLuggageName, @NonNull CheckBox cbOrganized) {
    this.rootView = rootView;
    this.tvLuggageName = tvLuggageName;
    this.cbOrganized = cbOrganized;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuggageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuggageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_luggage_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuggageChildBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_luggage_name;
      TextView tvLuggageName = rootView.findViewById(id);
      if (tvLuggageName == null) {
        break missingId;
      }

      id = R.id.cb_organized;
      CheckBox cbOrganized = rootView.findViewById(id);
      if (cbOrganized == null) {
        break missingId;
      }

      return new ItemLuggageChildBinding((LinearLayout) rootView, tvLuggageName, cbOrganized);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
