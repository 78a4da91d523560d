/*
 * Binds the turn-table dialog layout to typed fields, including two ConstraintLayout Groups and a
 * TickerView. inflate loads R.layout.common_sdk_step_dialog_turn_table and passes its root to
 * bind. bind checks fourteen required children by id, in alphabetical id order, then builds the
 * binding through the private constructor. When a child is missing, bind throws with that id's
 * resource name and returns nothing, so each field of a returned binding is non-null.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;
import com.robinhood.ticker.TickerView;

import unnamed.StringCipherUtil;

public final class CommonSdkStepDialogTurnTableBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Icon fields map to ids ending in _iv (bottomIcon is R.id.bottom_iv, guideIcon is
   * R.id.guide_iv, isTurnIcon is R.id.is_turn_iv, topIcon is R.id.top_iv). Text fields map to ids
   * ending in _tv.
   */
  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView closeButton;

  /**
   * A ConstraintLayout Group: setting its visibility also sets that of the views it references,
   * which are listed in the layout, not here.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView guideIcon;

  @NonNull
  public final Group isTurnGroup;

  @NonNull
  public final ImageView isTurnIcon;

  @NonNull
  public final TextView isTurnText;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final HorizontalProgressView loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final RoundTextView topTitle;

  @NonNull
  public final ImageView turnDouble;

  /**
   * Bound from R.id.turn_tv and typed as TickerView, so the layout must declare that view type for
   * the field to hold it.
   */
  @NonNull
  public final TickerView turnText;

  /**
   * Private, so within this class bind is the only caller; it stores the fourteen checked views
   * plus the root.
   */
  private CommonSdkStepDialogTurnTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomIcon, @NonNull ImageView closeButton, @NonNull Group group,
      @NonNull ImageView guideIcon, @NonNull Group isTurnGroup, @NonNull ImageView isTurnIcon,
      @NonNull TextView isTurnText, @NonNull RoundConstraintLayout layout,
      @NonNull HorizontalProgressView loadingProgress, @NonNull TextView loadingText,
      @NonNull ImageView topIcon, @NonNull RoundTextView topTitle, @NonNull ImageView turnDouble,
      @NonNull TickerView turnText) {
    this.rootLayout = rootView;
    this.bottomIcon = bottomIcon;
    this.closeButton = closeButton;
    this.group = group;
    this.guideIcon = guideIcon;
    this.isTurnGroup = isTurnGroup;
    this.isTurnIcon = isTurnIcon;
    this.isTurnText = isTurnText;
    this.layout = layout;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.topIcon = topIcon;
    this.topTitle = topTitle;
    this.turnDouble = turnDouble;
    this.turnText = turnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommonSdkStepDialogTurnTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: nothing is attached and no container layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogTurnTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_turn_table, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogTurnTableBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each break exits this block with id set to the lookup that failed; the return at its end
    // runs only when all fourteen lookups found a view.
    missingId: {
      id = R.id.bottom_iv;
      ImageView bottomIcon = rootView.findViewById(id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.group;
      // Groups are found by id like any other view; a Group missing from the layout fails here
      // just as a missing image would.
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIcon = rootView.findViewById(id);
      if (guideIcon == null) {
        break missingId;
      }

      id = R.id.is_turn_group;
      Group isTurnGroup = rootView.findViewById(id);
      if (isTurnGroup == null) {
        break missingId;
      }

      id = R.id.is_turn_iv;
      ImageView isTurnIcon = rootView.findViewById(id);
      if (isTurnIcon == null) {
        break missingId;
      }

      id = R.id.is_turn_tv;
      TextView isTurnText = rootView.findViewById(id);
      if (isTurnText == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      HorizontalProgressView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.top_title;
      RoundTextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.turn_double;
      ImageView turnDouble = rootView.findViewById(id);
      if (turnDouble == null) {
        break missingId;
      }

      id = R.id.turn_tv;
      TickerView turnText = rootView.findViewById(id);
      if (turnText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CommonSdkStepDialogTurnTableBinding((ConstraintLayout) rootView, bottomIcon,
          closeButton, group, guideIcon, isTurnGroup, isTurnIcon, isTurnText, layout,
          loadingProgress, loadingText, topIcon, topTitle, turnDouble, turnText);
    }
    // Reached only through a break. For example, if R.id.loading_tv is absent, the nine earlier
    // lookups succeed, id stays R.id.loading_tv, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
