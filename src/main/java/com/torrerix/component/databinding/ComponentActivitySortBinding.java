package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/** Binding of component_activity_sort.xml. */
public final class ComponentActivitySortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sortBack;

  @NonNull
  public final RecyclerView sortRecycler;

  @NonNull
  public final RoundTextView sortDone;

  private ComponentActivitySortBinding(@NonNull LinearLayout rootView, @NonNull ImageView sortBack, @NonNull RecyclerView sortRecycler, @NonNull RoundTextView sortDone) {
    this.rootView = rootView;
    this.sortBack = sortBack;
    this.sortRecycler = sortRecycler;
    this.sortDone = sortDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_activity_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivitySortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort_back;
      ImageView sortBack = rootView.findViewById(id);
      if (sortBack == null) {
        break missingId;
      }

      id = R.id.sort_recycler;
      RecyclerView sortRecycler = rootView.findViewById(id);
      if (sortRecycler == null) {
        break missingId;
      }

      id = R.id.sort_done;
      RoundTextView sortDone = rootView.findViewById(id);
      if (sortDone == null) {
        break missingId;
      }

      return new ComponentActivitySortBinding((LinearLayout) rootView, sortBack, sortRecycler, sortDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
