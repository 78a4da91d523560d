/*
 * Binds the banner-turn item layout and exposes its one round text view beside the root. inflate
 * never attaches during inflation; it adds the view to parent afterwards if asked, then delegates
 * to bind. bind fails with a NullPointerException carrying the resource name if item_circle is
 * absent.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class ComponentItemBannerTurnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView itemCircle;

  private ComponentItemBannerTurnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView itemCircle) {
    this.rootView = rootView;
    this.itemCircle = itemCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemBannerTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemBannerTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_item_banner_turn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemBannerTurnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_circle;
      RoundTextView itemCircle = rootView.findViewById(id);
      if (itemCircle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even though the child was found.
      return new ComponentItemBannerTurnBinding((ConstraintLayout) rootView, itemCircle);
    }
    // getResourceName gives a name of the form package:id/item_circle, which is appended to the
    // result of StringCipherUtil.encode to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
