/*
 * Binds the jl_item_wx_packet layout to typed fields. inflate creates the item's view tree, and
 * bind looks up seven children by id: a background view, two images, a linear container and three
 * text views. It stores them with the root in an immutable holder. The first missing id aborts
 * binding with an exception naming it. Because inflate also accepts a parent, the binding can be
 * created against a container and attached there or left detached.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlItemWxPacketBinding implements ViewBinding {
  /**
   * Returned by getRoot and produced by casting bind's argument. A layout whose root is not a
   * ConstraintLayout makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class with this id satisfies the binding.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivPacket;

  @NonNull
  public final LinearLayoutCompat llReceive;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final AppCompatTextView tvPacket;

  @NonNull
  public final AppCompatTextView tvReceivePacket;

  private JlItemWxPacketBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivPacket,
      @NonNull LinearLayoutCompat llReceive, @NonNull AppCompatTextView tvNick,
      @NonNull AppCompatTextView tvPacket, @NonNull AppCompatTextView tvReceivePacket) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivAvatar = ivAvatar;
    this.ivPacket = ivPacket;
    this.llReceive = llReceive;
    this.tvNick = tvNick;
    this.tvPacket = tvPacket;
    this.tvReceivePacket = tvReceivePacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlItemWxPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlItemWxPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from the
    // container while returning the item root itself. addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.jl_item_wx_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlItemWxPacketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A null result breaks past the return, and the code
    // below reads id to name the missing view. Order matters only for which view is reported when
    // several are absent.
    missingId: {
      id = R.id.bg;
      // No cast is needed here because the field is a plain View.
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The remaining lookups cast to AppCompat or LinearLayoutCompat types. A view with the right
      // id but another class throws ClassCastException before its null check.
      AppCompatImageView ivAvatar = (AppCompatImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_packet;
      AppCompatImageView ivPacket = (AppCompatImageView) rootView.findViewById(id);
      if (ivPacket == null) {
        break missingId;
      }

      id = R.id.ll_receive;
      LinearLayoutCompat llReceive = (LinearLayoutCompat) rootView.findViewById(id);
      if (llReceive == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView tvNick = (AppCompatTextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_packet;
      AppCompatTextView tvPacket = (AppCompatTextView) rootView.findViewById(id);
      if (tvPacket == null) {
        break missingId;
      }

      id = R.id.tv_receive_packet;
      AppCompatTextView tvReceivePacket = (AppCompatTextView) rootView.findViewById(id);
      if (tvReceivePacket == null) {
        break missingId;
      }

      // Reached only after all seven children were found.
      return new JlItemWxPacketBinding((ConstraintLayout) rootView, bg, ivAvatar, ivPacket,
          llReceive, tvNick, tvPacket, tvReceivePacket);
    }
    // Converts the failing id into its resource name, such as one ending in id/tv_nick, and
    // appends it to the string from StringCipherUtil.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decrypt("").concat(missingId));
  }
}
