/*
 * Binds the journey_west_que_item layout, whose root is itself a TextView with no children to look
 * up. bind checks the root for null, casts it, and uses the same view for both the root and the
 * item field.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCipherUtil;

public final class JourneyWestQueItemBinding implements ViewBinding {
  @NonNull private final TextView rootText;

  @NonNull public final TextView itemText;

  /**
   * Both parameters receive the same TextView, so getRoot and itemText return one object.
   */
  private JourneyWestQueItemBinding(@NonNull TextView rootView, @NonNull TextView westItemText) {
    this.rootText = rootView;
    this.itemText = westItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static JourneyWestQueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyWestQueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.journey_west_que_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyWestQueItemBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException(StringCipherUtil.encode(""));
    }

    // Throws ClassCastException if the root of the layout is not a TextView.
    TextView textView = (TextView) rootView;
    return new JourneyWestQueItemBinding(textView, textView);
  }
}
