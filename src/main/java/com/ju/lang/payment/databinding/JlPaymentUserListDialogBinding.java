/*
 * Wraps the user-list dialog layout so that callers reach its frame container, two image views and
 * a linear container through final fields instead of repeated lookups. Callers either inflate the
 * layout, optionally adding it to a parent, or bind a view tree they already have. Both routes end
 * in bind, which builds the instance only when every id is present and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.StringCipherUtil;

public final class JlPaymentUserListDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flUsers;

  @NonNull
  public final AppCompatImageView ivMy;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LinearLayoutCompat llUsers;

  private JlPaymentUserListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUsers, @NonNull AppCompatImageView ivMy,
      @NonNull AppCompatImageView ivTitle, @NonNull LinearLayoutCompat llUsers) {
    this.root = rootView;
    this.flUsers = flUsers;
    this.ivMy = ivMy;
    this.ivTitle = ivTitle;
    this.llUsers = llUsers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static JlPaymentUserListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from any container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlPaymentUserListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent while deferring the add, so the add below happens only on request.
    View root = inflater.inflate(R.layout.jl_payment_user_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlPaymentUserListDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.fl_users;
      FrameLayout flUsers = rootView.findViewById(id);
      if (flUsers == null) {
        break missingId;
      }

      id = R.id.iv_my;
      AppCompatImageView ivMy = rootView.findViewById(id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_users;
      LinearLayoutCompat llUsers = rootView.findViewById(id);
      if (llUsers == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's outer FrameLayout; any other view type raises
      // ClassCastException here even when every id was found.
      return new JlPaymentUserListDialogBinding((FrameLayout) rootView, flUsers, ivMy, ivTitle,
          llUsers);
    }
    // Reached only through a break, so id still holds the resource id that failed, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
