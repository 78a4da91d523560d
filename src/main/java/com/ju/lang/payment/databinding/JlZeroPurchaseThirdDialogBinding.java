/*
 * Binds the views of the jl_zero_purchase_third_dialog layout to typed fields so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind, which looks up ten child views by id. Only when every lookup succeeds
 * does bind build an instance holding them with the root, which getRoot returns. Callers enter
 * through inflate or through bind on a view that is already inflated; every field is final and set
 * once by the private constructor.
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
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/**
 * Instances are made only by bind, so a caller holding one has a non-null value in every field.
 */
public final class JlZeroPurchaseThirdDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached through getRoot; bind casts it to ConstraintLayout, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView continues;

  @NonNull
  public final RoundConstraintLayout dialogLayout;

  @NonNull
  public final TextView goToApp;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private JlZeroPurchaseThirdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView continues, @NonNull RoundConstraintLayout dialogLayout,
      @NonNull TextView goToApp, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull TextView title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.continues = continues;
    this.dialogLayout = dialogLayout;
    this.goToApp = goToApp;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlZeroPurchaseThirdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view gets no layout params from a parent and comes
    // back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlZeroPurchaseThirdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, which is what bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.jl_zero_purchase_third_dialog, parent, false);
    // Attaching happens here by hand, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlZeroPurchaseThirdDialogBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the id whose lookup failed, skipping the
    // return below.
    missingId: {
      id = R.id.continues;
      RoundTextView continues = rootView.findViewById(id);
      if (continues == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RoundConstraintLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.go_to_app;
      TextView goToApp = rootView.findViewById(id);
      if (goToApp == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      return new JlZeroPurchaseThirdDialogBinding((ConstraintLayout) rootView, continues,
          dialogLayout, goToApp, iv1, iv2, iv3, title, tv1, tv2, tv3);
    }
    // Reached only after a failed lookup: if tv2 is the first view missing, the message ends with
    // the package-qualified resource name of R.id.tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
