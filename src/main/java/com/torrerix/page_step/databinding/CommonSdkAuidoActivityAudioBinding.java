/*
 * Binds the layout R.layout.common_sdk_auido_activity_audio to an object holding the root
 * ConstraintLayout and twenty-four typed child-view fields. Both inflate overloads inflate the
 * layout detached and hand the root to bind. bind is also the entry point for a tree that is
 * already inflated. It checks the children one at a time in a fixed order and throws on the first
 * id it cannot find, so callers never get a partly filled binding. After construction the object
 * only hands out these references.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;
import com.torrerix.page_step.view.RedPacketFlyView;

import unnamed.StringCipherUtil;

public final class CommonSdkAuidoActivityAudioBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTips;

  @NonNull
  public final ImageView answerBg;

  @NonNull
  public final ImageView audioBg;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView crashOut;

  @NonNull
  public final ImageView crashOutBg;

  @NonNull
  public final RedPacketFlyView flyView;

  @NonNull
  public final RoundTextView item1;

  @NonNull
  public final RoundTextView item2;

  @NonNull
  public final RoundTextView item3;

  @NonNull
  public final RoundTextView item4;

  @NonNull
  public final TextView itemA;

  @NonNull
  public final TextView itemB;

  @NonNull
  public final ImageView itemBg1;

  @NonNull
  public final ImageView itemBg2;

  @NonNull
  public final ImageView itemBg3;

  @NonNull
  public final ImageView itemBg4;

  @NonNull
  public final TextView itemC;

  @NonNull
  public final TextView itemD;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView redPackIv;

  @NonNull
  public final ImageView rhymeBg;

  @NonNull
  public final ImageView tipsIv;

  /**
   * Many parameters share a type (twelve ImageView, seven TextView, four RoundTextView), so two
   * arguments passed in swapped order still compile but wire the wrong views; the call in bind
   * must follow this parameter order one for one.
   */
  private CommonSdkAuidoActivityAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTips, @NonNull ImageView answerBg, @NonNull ImageView audioBg,
      @NonNull ImageView back, @NonNull TextView crashOut, @NonNull ImageView crashOutBg,
      @NonNull RedPacketFlyView flyView, @NonNull RoundTextView item1, @NonNull RoundTextView item2,
      @NonNull RoundTextView item3, @NonNull RoundTextView item4, @NonNull TextView itemA,
      @NonNull TextView itemB, @NonNull ImageView itemBg1, @NonNull ImageView itemBg2,
      @NonNull ImageView itemBg3, @NonNull ImageView itemBg4, @NonNull TextView itemC,
      @NonNull TextView itemD, @NonNull TextView money, @NonNull ImageView nextIv,
      @NonNull ImageView redPackIv, @NonNull ImageView rhymeBg, @NonNull ImageView tipsIv) {
    this.rootView = rootView;
    this.addTips = addTips;
    this.answerBg = answerBg;
    this.audioBg = audioBg;
    this.back = back;
    this.crashOut = crashOut;
    this.crashOutBg = crashOutBg;
    this.flyView = flyView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.itemA = itemA;
    this.itemB = itemB;
    this.itemBg1 = itemBg1;
    this.itemBg2 = itemBg2;
    this.itemBg3 = itemBg3;
    this.itemBg4 = itemBg4;
    this.itemC = itemC;
    this.itemD = itemD;
    this.money = money;
    this.nextIv = nextIv;
    this.redPackIv = redPackIv;
    this.rhymeBg = rhymeBg;
    this.tipsIv = tipsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkAuidoActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkAuidoActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; a non-null parent is
    // still used to build the root's layout params, and when attachToParent is true parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_sdk_auido_activity_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkAuidoActivityAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // The order of these lookups decides which id is reported when several are missing: with both
    // item_1 and money absent, the block breaks at item_1 and money is never checked.
    missingId: {
      id = R.id.add_tips;
      TextView addTips = rootView.findViewById(id);
      if (addTips == null) {
        break missingId;
      }

      id = R.id.answer_bg;
      ImageView answerBg = rootView.findViewById(id);
      if (answerBg == null) {
        break missingId;
      }

      id = R.id.audio_bg;
      ImageView audioBg = rootView.findViewById(id);
      if (audioBg == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.crash_out;
      TextView crashOut = rootView.findViewById(id);
      if (crashOut == null) {
        break missingId;
      }

      id = R.id.crash_out_bg;
      ImageView crashOutBg = rootView.findViewById(id);
      if (crashOutBg == null) {
        break missingId;
      }

      id = R.id.flyView;
      RedPacketFlyView flyView = rootView.findViewById(id);
      if (flyView == null) {
        break missingId;
      }

      id = R.id.item_1;
      // findViewById casts to the declared type at the assignment, so a view with this id that is
      // not a RoundTextView throws ClassCastException here rather than being reported as missing.
      RoundTextView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      RoundTextView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      RoundTextView item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item_4;
      RoundTextView item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item_A;
      TextView itemA = rootView.findViewById(id);
      if (itemA == null) {
        break missingId;
      }

      id = R.id.item_B;
      TextView itemB = rootView.findViewById(id);
      if (itemB == null) {
        break missingId;
      }

      id = R.id.item_bg1;
      ImageView itemBg1 = rootView.findViewById(id);
      if (itemBg1 == null) {
        break missingId;
      }

      id = R.id.item_bg2;
      ImageView itemBg2 = rootView.findViewById(id);
      if (itemBg2 == null) {
        break missingId;
      }

      id = R.id.item_bg3;
      ImageView itemBg3 = rootView.findViewById(id);
      if (itemBg3 == null) {
        break missingId;
      }

      id = R.id.item_bg4;
      ImageView itemBg4 = rootView.findViewById(id);
      if (itemBg4 == null) {
        break missingId;
      }

      id = R.id.item_C;
      TextView itemC = rootView.findViewById(id);
      if (itemC == null) {
        break missingId;
      }

      id = R.id.item_D;
      TextView itemD = rootView.findViewById(id);
      if (itemD == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = rootView.findViewById(id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.red_pack_iv;
      ImageView redPackIv = rootView.findViewById(id);
      if (redPackIv == null) {
        break missingId;
      }

      id = R.id.rhyme_bg;
      ImageView rhymeBg = rootView.findViewById(id);
      if (rhymeBg == null) {
        break missingId;
      }

      id = R.id.tips_iv;
      ImageView tipsIv = rootView.findViewById(id);
      if (tipsIv == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the root cast throws
      // ClassCastException if the top-level view is not a ConstraintLayout.
      return new CommonSdkAuidoActivityAudioBinding((ConstraintLayout) rootView, addTips, answerBg,
          audioBg, back, crashOut, crashOutBg, flyView, item1, item2, item3, item4, itemA, itemB,
          itemBg1, itemBg2, itemBg3, itemBg4, itemC, itemD, money, nextIv, redPackIv, rhymeBg,
          tipsIv);
    }
    // id holds the first failing lookup, and getResourceName expands it to its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringCipherUtil.encode of an empty string followed by that name; a missing
    // view is reported as NullPointerException.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
