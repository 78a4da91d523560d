/*
 * Gives typed access to the views of the common_sdk_step_fragment_step layout. A caller either
 * inflates the layout through one of the inflate methods, which hand the new tree to bind, or
 * calls bind on a tree that is already inflated. bind looks up each child view by id in a fixed
 * order and stops at the first lookup that returns null. If every lookup succeeds, it passes the
 * views to the private constructor. The resulting object holds only final references into that one
 * view tree and keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;
import com.torrerix.page_step.view.AudioRedPackRechargeView;
import com.torrerix.page_step.view.FloatingImageView;
import com.torrerix.page_step.view.RedPackRechargeView;
import com.torrerix.page_step.view.RedPacketFlyView;

import unnamed.StringCipherUtil;

public final class CommonSdkStepFragmentStepBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is private, so callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final. The constructor is reached only after bind has checked each
   * lookup, so none of these fields is null on a returned binding. Each field refers to a view
   * inside rootView itself.
   */
  @NonNull
  public final TextView addTips;

  @NonNull
  public final AudioRedPackRechargeView audioRedPack;

  @NonNull
  public final TextView countPermission;

  @NonNull
  public final ImageView crashIcon;

  @NonNull
  public final ConstraintLayout crashLayout;

  @NonNull
  public final TextView crashOut;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final FloatingImageView floatIcon1;

  @NonNull
  public final FloatingImageView floatIcon2;

  @NonNull
  public final FloatingImageView floatIcon3;

  @NonNull
  public final RedPacketFlyView flyView;

  /**
   * Bound from the view with id get_crash, so the field name and the layout id differ; look for
   * get_crash when changing the layout.
   */
  @NonNull
  public final RoundTextView getCrashButton;

  @NonNull
  public final ImageView middleMan;

  @NonNull
  public final ImageView middleRedBag;

  @NonNull
  public final TextView moneyCount;

  @NonNull
  public final RoundConstraintLayout moneyLayout;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final RoundConstraintLayout newLayout;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final RoundTextView payoutsButton;

  @NonNull
  public final ImageView payoutsIcon;

  @NonNull
  public final RoundConstraintLayout payoutsLayout;

  @NonNull
  public final TextView payoutsTitle;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ImageView redPackIcon;

  @NonNull
  public final RedPackRechargeView redPackRecharge;

  @NonNull
  public final RoundTextView rewardMoney;

  @NonNull
  public final ImageView signIn;

  @NonNull
  public final ImageView signInIcon;

  @NonNull
  public final RoundConstraintLayout signInLayout;

  @NonNull
  public final TextView signInTv;

  @NonNull
  public final ImageView startGuess;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final RoundTextView takeMoney;

  /**
   * Private, so bind is the only way to build an instance. The arguments are stored without
   * checks, which relies on bind having already rejected any null lookup.
   */
  private CommonSdkStepFragmentStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTips, @NonNull AudioRedPackRechargeView audioRedPack,
      @NonNull TextView countPermission, @NonNull ImageView crashIcon,
      @NonNull ConstraintLayout crashLayout, @NonNull TextView crashOut,
      @NonNull TextView deviceId, @NonNull FloatingImageView floatIcon1,
      @NonNull FloatingImageView floatIcon2, @NonNull FloatingImageView floatIcon3,
      @NonNull RedPacketFlyView flyView, @NonNull RoundTextView getCrashButton,
      @NonNull ImageView middleMan, @NonNull ImageView middleRedBag, @NonNull TextView moneyCount,
      @NonNull RoundConstraintLayout moneyLayout, @NonNull ImageView newIcon,
      @NonNull RoundConstraintLayout newLayout, @NonNull TextView newTitle,
      @NonNull RoundTextView payoutsButton, @NonNull ImageView payoutsIcon,
      @NonNull RoundConstraintLayout payoutsLayout, @NonNull TextView payoutsTitle,
      @NonNull ImageView permissionIcon, @NonNull HorizontalProgressView progress,
      @NonNull TextView progressTv, @NonNull ImageView redPackIcon,
      @NonNull RedPackRechargeView redPackRecharge, @NonNull RoundTextView rewardMoney,
      @NonNull ImageView signIn, @NonNull ImageView signInIcon,
      @NonNull RoundConstraintLayout signInLayout, @NonNull TextView signInTv,
      @NonNull ImageView startGuess, @NonNull TextView statement, @NonNull TextView stepCount,
      @NonNull TextView stepText, @NonNull TextView stepTv, @NonNull RoundTextView takeMoney) {
    this.rootView = rootView;
    this.addTips = addTips;
    this.audioRedPack = audioRedPack;
    this.countPermission = countPermission;
    this.crashIcon = crashIcon;
    this.crashLayout = crashLayout;
    this.crashOut = crashOut;
    this.deviceId = deviceId;
    this.floatIcon1 = floatIcon1;
    this.floatIcon2 = floatIcon2;
    this.floatIcon3 = floatIcon3;
    this.flyView = flyView;
    this.getCrashButton = getCrashButton;
    this.middleMan = middleMan;
    this.middleRedBag = middleRedBag;
    this.moneyCount = moneyCount;
    this.moneyLayout = moneyLayout;
    this.newIcon = newIcon;
    this.newLayout = newLayout;
    this.newTitle = newTitle;
    this.payoutsButton = payoutsButton;
    this.payoutsIcon = payoutsIcon;
    this.payoutsLayout = payoutsLayout;
    this.payoutsTitle = payoutsTitle;
    this.permissionIcon = permissionIcon;
    this.progress = progress;
    this.progressTv = progressTv;
    this.redPackIcon = redPackIcon;
    this.redPackRecharge = redPackRecharge;
    this.rewardMoney = rewardMoney;
    this.signIn = signIn;
    this.signInIcon = signInIcon;
    this.signInLayout = signInLayout;
    this.signInTv = signInTv;
    this.startGuess = startGuess;
    this.statement = statement;
    this.stepCount = stepCount;
    this.stepText = stepText;
    this.stepTv = stepTv;
    this.takeMoney = takeMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With no parent, the inflater builds no layout
   * params for the root, so the root's layout_ attributes take effect only once the caller adds it
   * to a container.
   */
  @NonNull
  public static CommonSdkStepFragmentStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because it is then used directly in addView.
   */
  @NonNull
  public static CommonSdkStepFragmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted. Inflating against a non-null parent only
    // gives the root layout params made by that parent. With true, the inflater would return
    // parent instead of this layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.common_sdk_step_fragment_step, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params it already received
      // from the inflate call above.
      parent.addView(root);
    }
    // Throws if the inflated tree lacks any expected id, so inflating never yields a partial
    // binding.
    return bind(root);
  }

  /**
   * Checks each view in field order. On success every field is non-null; on the first missing view
   * it throws instead of returning anything. rootView must be a ConstraintLayout for the final
   * cast to succeed.
   */
  @NonNull
  public static CommonSdkStepFragmentStepBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each findViewById, so after a break
    // it still names the view that was not found.
    int id;
    // Any break inside this labeled block skips the constructor call and falls through to the
    // shared error path below the block.
    missingId: {
      id = R.id.add_tips;
      // findViewById searches rootView and all its descendants, so a view nested anywhere in the
      // layout is found. If the layout repeats an id, the first match the search reaches is the
      // one bound.
      TextView addTips = rootView.findViewById(id);
      if (addTips == null) {
        break missingId;
      }

      id = R.id.audio_redPack;
      AudioRedPackRechargeView audioRedPack = rootView.findViewById(id);
      // For example, if add_tips is found but audio_redPack is not, id is left at
      // R.id.audio_redPack, and the exception below names that resource rather than add_tips.
      if (audioRedPack == null) {
        break missingId;
      }

      id = R.id.count_permission;
      TextView countPermission = rootView.findViewById(id);
      if (countPermission == null) {
        break missingId;
      }

      id = R.id.crash_icon;
      ImageView crashIcon = rootView.findViewById(id);
      if (crashIcon == null) {
        break missingId;
      }

      id = R.id.crash_layout;
      ConstraintLayout crashLayout = rootView.findViewById(id);
      if (crashLayout == null) {
        break missingId;
      }

      id = R.id.crash_out;
      TextView crashOut = rootView.findViewById(id);
      if (crashOut == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = rootView.findViewById(id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.float_icon1;
      FloatingImageView floatIcon1 = rootView.findViewById(id);
      if (floatIcon1 == null) {
        break missingId;
      }

      id = R.id.float_icon2;
      FloatingImageView floatIcon2 = rootView.findViewById(id);
      if (floatIcon2 == null) {
        break missingId;
      }

      id = R.id.float_icon3;
      FloatingImageView floatIcon3 = rootView.findViewById(id);
      if (floatIcon3 == null) {
        break missingId;
      }

      id = R.id.flyView;
      RedPacketFlyView flyView = rootView.findViewById(id);
      if (flyView == null) {
        break missingId;
      }

      // The id get_crash is looked up here, but the value is stored as getCrashButton.
      id = R.id.get_crash;
      RoundTextView getCrashButton = rootView.findViewById(id);
      if (getCrashButton == null) {
        break missingId;
      }

      id = R.id.middle_man;
      ImageView middleMan = rootView.findViewById(id);
      if (middleMan == null) {
        break missingId;
      }

      id = R.id.middle_redBag;
      ImageView middleRedBag = rootView.findViewById(id);
      if (middleRedBag == null) {
        break missingId;
      }

      id = R.id.money_count;
      TextView moneyCount = rootView.findViewById(id);
      if (moneyCount == null) {
        break missingId;
      }

      id = R.id.money_layout;
      RoundConstraintLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.new_icon;
      ImageView newIcon = rootView.findViewById(id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.new_layout;
      RoundConstraintLayout newLayout = rootView.findViewById(id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.new_title;
      TextView newTitle = rootView.findViewById(id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.payouts_button;
      RoundTextView payoutsButton = rootView.findViewById(id);
      if (payoutsButton == null) {
        break missingId;
      }

      id = R.id.payouts_icon;
      ImageView payoutsIcon = rootView.findViewById(id);
      if (payoutsIcon == null) {
        break missingId;
      }

      id = R.id.payouts_layout;
      RoundConstraintLayout payoutsLayout = rootView.findViewById(id);
      if (payoutsLayout == null) {
        break missingId;
      }

      id = R.id.payouts_title;
      TextView payoutsTitle = rootView.findViewById(id);
      if (payoutsTitle == null) {
        break missingId;
      }

      id = R.id.permission_icon;
      ImageView permissionIcon = rootView.findViewById(id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      HorizontalProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.redPack_icon;
      ImageView redPackIcon = rootView.findViewById(id);
      if (redPackIcon == null) {
        break missingId;
      }

      id = R.id.redPack_recharge;
      RedPackRechargeView redPackRecharge = rootView.findViewById(id);
      if (redPackRecharge == null) {
        break missingId;
      }

      id = R.id.reward_money;
      RoundTextView rewardMoney = rootView.findViewById(id);
      if (rewardMoney == null) {
        break missingId;
      }

      id = R.id.sign_in;
      ImageView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.signIn_icon;
      ImageView signInIcon = rootView.findViewById(id);
      if (signInIcon == null) {
        break missingId;
      }

      id = R.id.signIn_layout;
      RoundConstraintLayout signInLayout = rootView.findViewById(id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.signIn_tv;
      TextView signInTv = rootView.findViewById(id);
      if (signInTv == null) {
        break missingId;
      }

      id = R.id.start_guess;
      ImageView startGuess = rootView.findViewById(id);
      if (startGuess == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.step_count;
      TextView stepCount = rootView.findViewById(id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = rootView.findViewById(id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = rootView.findViewById(id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.take_money;
      RoundTextView takeMoney = rootView.findViewById(id);
      if (takeMoney == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root of another type therefore passes
      // every check and fails here with a ClassCastException.
      return new CommonSdkStepFragmentStepBinding((ConstraintLayout) rootView, addTips,
          audioRedPack, countPermission, crashIcon, crashLayout, crashOut, deviceId, floatIcon1,
          floatIcon2, floatIcon3, flyView, getCrashButton, middleMan, middleRedBag, moneyCount,
          moneyLayout, newIcon, newLayout, newTitle, payoutsButton, payoutsIcon, payoutsLayout,
          payoutsTitle, permissionIcon, progress, progressTv, redPackIcon, redPackRecharge,
          rewardMoney, signIn, signInIcon, signInLayout, signInTv, startGuess, statement,
          stepCount, stepText, stepTv, takeMoney);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry.
    // Resources.getResourceName throws Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is whatever StringCipherUtil.decode returns, followed by the resource name. The
    // exception type is NullPointerException, even though the cause is an absent view.
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
