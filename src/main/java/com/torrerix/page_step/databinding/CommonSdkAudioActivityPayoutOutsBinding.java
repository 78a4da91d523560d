/*
 * Holds direct references to the views of the payout screen layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from
 * R.layout.common_sdk_audio_activity_payout_outs and hands its root to bind. bind finds each
 * required view by id, wraps the three included money-selection sections in their own binding
 * objects, and passes everything to the private constructor. Once built, the object does not
 * change: every field is final and set exactly once. bind fails fast with a NullPointerException
 * naming the first id it cannot find, so a layout missing any of these views never yields a
 * half-filled binding.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;
import com.torrerix.page_step.view.RedPacketFlyView;

import unnamed.StringCipherUtil;

/**
 * Implementing ViewBinding lets generic code get the top view through getRoot without knowing this
 * class's fields.
 */
public final class CommonSdkAudioActivityPayoutOutsBinding implements ViewBinding {
  /**
   * The inflated layout's top view is kept private and exposed only through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RedPacketFlyView flyView;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final RoundConstraintLayout layout;

  /**
   * This field is a binding for an included money-selection section rather than a plain view, and
   * the views inside that section are reached through its own fields.
   */
  @NonNull
  public final CommonSdkStepIncludeSelectMoenyBinding money150;

  @NonNull
  public final CommonSdkStepIncludeSelectMoenyBinding money360;

  @NonNull
  public final TextView otherReward;

  @NonNull
  public final RoundTextView payoutsButton;

  @NonNull
  public final RoundConstraintLayout payoutsLayout;

  @NonNull
  public final LinearLayout payoutsMoneyLayout;

  @NonNull
  public final TextView payoutsRuler;

  @NonNull
  public final TextView payoutsTitle;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final CommonSdkStepIncludeSelectMoenyBinding randomMoney;

  @NonNull
  public final TextView record;

  @NonNull
  public final ImageView redPackIv;

  @NonNull
  public final ImageView redPacket;

  @NonNull
  public final RoundConstraintLayout selectMoneyLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView toFinish;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView unLock;

  @NonNull
  public final ImageView unLockBg;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final RoundConstraintLayout workLayout;

  /**
   * The constructor is private so instances come only from bind, which guarantees every argument
   * was found in the layout. It only stores references and does no checks of its own.
   */
  private CommonSdkAudioActivityPayoutOutsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RedPacketFlyView flyView, @NonNull ImageView guideIv,
      @NonNull RoundConstraintLayout layout, @NonNull CommonSdkStepIncludeSelectMoenyBinding money150,
      @NonNull CommonSdkStepIncludeSelectMoenyBinding money360, @NonNull TextView otherReward,
      @NonNull RoundTextView payoutsButton, @NonNull RoundConstraintLayout payoutsLayout,
      @NonNull LinearLayout payoutsMoneyLayout, @NonNull TextView payoutsRuler,
      @NonNull TextView payoutsTitle, @NonNull ImageView playIv,
      @NonNull HorizontalProgressView progress, @NonNull TextView progressTv,
      @NonNull CommonSdkStepIncludeSelectMoenyBinding randomMoney, @NonNull TextView record,
      @NonNull ImageView redPackIv, @NonNull ImageView redPacket,
      @NonNull RoundConstraintLayout selectMoneyLayout, @NonNull TextView title,
      @NonNull RoundTextView toFinish, @NonNull TextView topTitle, @NonNull TextView totalMoney,
      @NonNull TextView unLock, @NonNull ImageView unLockBg, @NonNull ConstraintLayout videoLayout,
      @NonNull RoundConstraintLayout workLayout) {
    this.rootView = rootView;
    this.back = back;
    this.flyView = flyView;
    this.guideIv = guideIv;
    this.layout = layout;
    this.money150 = money150;
    this.money360 = money360;
    this.otherReward = otherReward;
    this.payoutsButton = payoutsButton;
    this.payoutsLayout = payoutsLayout;
    this.payoutsMoneyLayout = payoutsMoneyLayout;
    this.payoutsRuler = payoutsRuler;
    this.payoutsTitle = payoutsTitle;
    this.playIv = playIv;
    this.progress = progress;
    this.progressTv = progressTv;
    this.randomMoney = randomMoney;
    this.record = record;
    this.redPackIv = redPackIv;
    this.redPacket = redPacket;
    this.selectMoneyLayout = selectMoneyLayout;
    this.title = title;
    this.toFinish = toFinish;
    this.topTitle = topTitle;
    this.totalMoney = totalMoney;
    this.unLock = unLock;
    this.unLockBg = unLockBg;
    this.videoLayout = videoLayout;
    this.workLayout = workLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkAudioActivityPayoutOutsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkAudioActivityPayoutOutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root, and attaching is done separately below, so the view bind
    // receives is the inflated layout itself rather than the parent that inflate would return if
    // it attached.
    View root = inflater.inflate(R.layout.common_sdk_audio_activity_payout_outs, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the same order as the fields. The first id absent from rootView's
   * subtree ends the labeled block early, and the code after the block turns that id into a
   * resource name for the error. Returning from inside the block is the only way to skip the
   * throw.
   */
  @NonNull
  public static CommonSdkAudioActivityPayoutOutsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // type, so a view with this id but another class fails with a ClassCastException instead of
      // yielding null.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.flyView;
      RedPacketFlyView flyView = rootView.findViewById(id);
      if (flyView == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIv = rootView.findViewById(id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.money150;
      View money150 = rootView.findViewById(id);
      if (money150 == null) {
        break missingId;
      }
      // The included section's root is first found as a plain View. Only after the null check is
      // it handed to the nested binding's bind, which maps the views inside that section.
      CommonSdkStepIncludeSelectMoenyBinding binding_money150 = CommonSdkStepIncludeSelectMoenyBinding.bind(money150);

      id = R.id.money360;
      View money360 = rootView.findViewById(id);
      if (money360 == null) {
        break missingId;
      }
      CommonSdkStepIncludeSelectMoenyBinding binding_money360 = CommonSdkStepIncludeSelectMoenyBinding.bind(money360);

      id = R.id.other_reward;
      TextView otherReward = rootView.findViewById(id);
      if (otherReward == null) {
        break missingId;
      }

      id = R.id.payouts_button;
      RoundTextView payoutsButton = rootView.findViewById(id);
      if (payoutsButton == null) {
        break missingId;
      }

      id = R.id.payouts_layout;
      RoundConstraintLayout payoutsLayout = rootView.findViewById(id);
      if (payoutsLayout == null) {
        break missingId;
      }

      id = R.id.payouts_money_layout;
      LinearLayout payoutsMoneyLayout = rootView.findViewById(id);
      if (payoutsMoneyLayout == null) {
        break missingId;
      }

      id = R.id.payouts_ruler;
      TextView payoutsRuler = rootView.findViewById(id);
      if (payoutsRuler == null) {
        break missingId;
      }

      id = R.id.payouts_title;
      TextView payoutsTitle = rootView.findViewById(id);
      if (payoutsTitle == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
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

      id = R.id.random_money;
      View randomMoney = rootView.findViewById(id);
      if (randomMoney == null) {
        break missingId;
      }
      CommonSdkStepIncludeSelectMoenyBinding binding_randomMoney = CommonSdkStepIncludeSelectMoenyBinding.bind(randomMoney);

      id = R.id.record;
      TextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.red_pack_iv;
      ImageView redPackIv = rootView.findViewById(id);
      if (redPackIv == null) {
        break missingId;
      }

      id = R.id.red_packet;
      ImageView redPacket = rootView.findViewById(id);
      if (redPacket == null) {
        break missingId;
      }

      id = R.id.select_money_layout;
      RoundConstraintLayout selectMoneyLayout = rootView.findViewById(id);
      if (selectMoneyLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_finish;
      RoundTextView toFinish = rootView.findViewById(id);
      if (toFinish == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.unLock;
      TextView unLock = rootView.findViewById(id);
      if (unLock == null) {
        break missingId;
      }

      id = R.id.unLock_bg;
      ImageView unLockBg = rootView.findViewById(id);
      if (unLockBg == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.work_layout;
      RoundConstraintLayout workLayout = rootView.findViewById(id);
      if (workLayout == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a tree whose top view is another type fails
      // with a ClassCastException even when every id was found.
      return new CommonSdkAudioActivityPayoutOutsBinding((ConstraintLayout) rootView, back, flyView,
          guideIv, layout, binding_money150, binding_money360, otherReward, payoutsButton,
          payoutsLayout, payoutsMoneyLayout, payoutsRuler, payoutsTitle, playIv, progress,
          progressTv, binding_randomMoney, record, redPackIv, redPacket, selectMoneyLayout, title,
          toFinish, topTitle, totalMoney, unLock, unLockBg, videoLayout, workLayout);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, if back and flyView are found but guide_iv is not, id is R.id.guide_iv and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCipherUtil.encode result followed by that resource name. Throwing
    // rather than returning means callers never receive a partly bound object.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
