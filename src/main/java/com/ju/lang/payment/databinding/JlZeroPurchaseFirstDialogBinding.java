/*
 * Collects the child views of the R.layout.jl_zero_purchase_first_dialog layout into one object,
 * so callers reach them through typed final fields. Several of these fields use the
 * RoundConstraintLayout, RoundImageView and RoundTextView classes from the com.torrerix component
 * package. Both inflate overloads inflate the layout and pass its root to bind. bind finds each of
 * the sixteen child ids in a fixed order and builds the binding only when all of them exist. A
 * missing id stops the lookup with a NullPointerException naming that resource.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class JlZeroPurchaseFirstDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached through getRoot, as ViewBinding
   * requires, so it cannot be replaced after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared types of these fields must match the view classes used in the layout, because
   * findViewById casts its result to the local variable's type in bind and throws
   * ClassCastException on a mismatch, before any null check runs.
   */
  @NonNull
  public final RoundConstraintLayout dialogLayout;

  @NonNull
  public final TextView fen1Text;

  @NonNull
  public final TextView fen2Text;

  @NonNull
  public final RoundTextView hourText;

  @NonNull
  public final RoundImageView iv1Image;

  @NonNull
  public final RoundImageView iv2Image;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final ImageView light2Image;

  @NonNull
  public final RoundTextView minuteText;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final RoundTextView secondText;

  @NonNull
  public final ImageView star1Image;

  @NonNull
  public final ImageView star2Image;

  @NonNull
  public final TextView statementText;

  /**
   * Bound from R.id.top_iv2; its name follows that id, unlike the other fields, which take a Text
   * or Image suffix.
   */
  @NonNull
  public final ImageView topImage2;

  /**
   * Private, so every instance comes from bind after all sixteen views have been found; the
   * arguments are assigned in exactly the order bind passes them.
   */
  private JlZeroPurchaseFirstDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout dialogLayout, @NonNull TextView fen1, @NonNull TextView fen2,
      @NonNull RoundTextView hour, @NonNull RoundImageView iv1, @NonNull RoundImageView iv2,
      @NonNull ImageView light, @NonNull ImageView light2, @NonNull RoundTextView minute,
      @NonNull TextView region, @NonNull TextView reward, @NonNull RoundTextView second,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull TextView statement,
      @NonNull ImageView topIv2) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.fen1Text = fen1;
    this.fen2Text = fen2;
    this.hourText = hour;
    this.iv1Image = iv1;
    this.iv2Image = iv2;
    this.lightImage = light;
    this.light2Image = light2;
    this.minuteText = minute;
    this.regionText = region;
    this.rewardText = reward;
    this.secondText = second;
    this.star1Image = star1;
    this.star2Image = star2;
    this.statementText = statement;
    this.topImage2 = topIv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlZeroPurchaseFirstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlZeroPurchaseFirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that inflate returns the dialog's own root
    // instead of the parent; the parent is still passed so the root gets layout params that fit
    // it.
    View root = inflater.inflate(R.layout.jl_zero_purchase_first_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlZeroPurchaseFirstDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup first stores its id and then breaks out of this block on null, so the code after
    // the block knows which one failed; for example, a missing R.id.light ends the search after
    // dialog_layout, fen1, fen2, hour, iv_1 and iv_2 were found, and the exception names light.
    missingId: {
      id = R.id.dialog_layout;
      RoundConstraintLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.fen1;
      TextView fen1 = rootView.findViewById(id);
      if (fen1 == null) {
        break missingId;
      }

      id = R.id.fen2;
      TextView fen2 = rootView.findViewById(id);
      if (fen2 == null) {
        break missingId;
      }

      id = R.id.hour;
      RoundTextView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_1;
      RoundImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      RoundImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = rootView.findViewById(id);
      if (light == null) {
        break missingId;
      }

      id = R.id.light2;
      ImageView light2 = rootView.findViewById(id);
      if (light2 == null) {
        break missingId;
      }

      id = R.id.minute;
      RoundTextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.second;
      RoundTextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.top_iv2;
      ImageView topIv2 = rootView.findViewById(id);
      if (topIv2 == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the cast assumes the root itself is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new JlZeroPurchaseFirstDialogBinding((ConstraintLayout) rootView, dialogLayout, fen1,
          fen2, hour, iv1, iv2, light, light2, minute, region, reward, second, star1, star2,
          statement, topIv2);
    }
    // Turns the failed id into its full resource name, which forms the end of the exception
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decode("").concat(resourceName));
  }
}
