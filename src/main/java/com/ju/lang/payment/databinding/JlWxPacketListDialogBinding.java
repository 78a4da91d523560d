/*
 * Wraps the packet-list dialog layout, whose root is a ConstraintLayout, and exposes a
 * LinearLayoutCompat, a RecyclerView and a text view as final fields. Inflation and binding of an
 * existing tree both go through bind. Bind looks up the three ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlWxPacketListDialogBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout handed out by getRoot; the three public fields are views found
   * inside it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat ivInput;

  /**
   * Only the view is bound here; an adapter and layout manager must be set on it elsewhere before
   * it shows anything.
   */
  @NonNull
  public final RecyclerView rvPacket;

  @NonNull
  public final AppCompatTextView tvNick;

  private JlWxPacketListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ivInput, @NonNull RecyclerView rvPacket,
      @NonNull AppCompatTextView tvNick) {
    this.root = rootView;
    this.ivInput = ivInput;
    this.rvPacket = rvPacket;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JlWxPacketListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlWxPacketListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation, and the later add happens only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.jl_wx_packet_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlWxPacketListDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_input;
      LinearLayoutCompat ivInput = rootView.findViewById(id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.rv_packet;
      RecyclerView rvPacket = rootView.findViewById(id);
      if (rvPacket == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast assumes the layout's outer view is being bound; a non-ConstraintLayout root
      // raises ClassCastException.
      return new JlWxPacketListDialogBinding((ConstraintLayout) rootView, ivInput, rvPacket, tvNick);
    }
    // The id from the failed lookup is resolved to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
