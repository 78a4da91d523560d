/*
 * Binds the baby_item_luckybb_home layout, exposing a RoundConstraintLayout root and five
 * children: three TextViews, a RoundImageView and a RoundTextView. Callers can inflate a fresh
 * tree or bind one they already hold; both routes end in bind. bind resolves the children in the
 * fixed order date, photo, title, tvCheck, tvEdit and aborts on the first missing one.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyItemLuckybbHomeBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RoundImageView photoView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView checkView;

  @NonNull
  public final RoundTextView editView;

  private BabyItemLuckybbHomeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView date, @NonNull RoundImageView photo, @NonNull TextView title,
      @NonNull TextView tvCheck, @NonNull RoundTextView tvEdit) {
    this.rootLayout = rootView;
    this.dateView = date;
    this.photoView = photo;
    this.titleView = title;
    this.checkView = tvCheck;
    this.editView = tvEdit;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BabyItemLuckybbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyItemLuckybbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below does the attaching, so true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.baby_item_luckybb_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyItemLuckybbHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so when a break happens id names the view that
      // failed.
      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      RoundTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views; the root cast throws
      // ClassCastException for any other root type.
      return new BabyItemLuckybbHomeBinding((RoundConstraintLayout) rootView, date, photo, title,
          tvCheck, tvEdit);
    }
    // Example: with title and tvEdit both absent, date and photo pass and title fails first. The
    // message ends with title's resource name, and tvCheck and tvEdit are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
            .concat(missingId));
  }
}
