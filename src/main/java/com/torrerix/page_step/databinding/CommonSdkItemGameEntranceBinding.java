/*
 * Wraps the game-entrance item layout: inflate parses it and hands the root to bind, which finds
 * the rounded image, the rounded start text, the statement text and the title in that order.
 * Success returns an immutable holder over those four views and the ConstraintLayout root. The
 * first missing view stops the lookups and raises NullPointerException naming its id.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkItemGameEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final RoundTextView start;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView title;

  private CommonSdkItemGameEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView iv, @NonNull RoundTextView start, @NonNull TextView statement,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.iv = iv;
    this.start = start;
    this.statement = statement;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkItemGameEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkItemGameEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, with the parent only providing layout
    // parameters; attaching is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_sdk_item_game_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkItemGameEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      // The view found under this id must be a RoundImageView; a view of another class fails the
      // assignment with ClassCastException.
      RoundImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded; the root cast requires a ConstraintLayout.
      return new CommonSdkItemGameEntranceBinding((ConstraintLayout) rootView, iv, start, statement,
          title);
    }
    // id still holds the first failing id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
