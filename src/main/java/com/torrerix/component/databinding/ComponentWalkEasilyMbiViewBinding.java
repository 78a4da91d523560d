/*
 * Binds the component_walk_easily_mbi_view layout to eleven typed view references under a
 * ConstraintLayout root: three RoundTextViews, two RoundEditTexts, an ImageView, a title TextView
 * and four LinearLayouts. The flow matches the other bindings: inflate produces the root,
 * optionally appends it to a parent, and passes it to bind. bind resolves each id in a fixed
 * order, and construction happens only after all eleven lookups succeed, so a holder never has a
 * null field.
 */
package com.torrerix.component.databinding;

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

import com.torrerix.component.R;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class ComponentWalkEasilyMbiViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bmi;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundEditText height;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RoundTextView state;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout ver1;

  @NonNull
  public final LinearLayout ver2;

  @NonNull
  public final LinearLayout ver3;

  @NonNull
  public final LinearLayout ver4;

  @NonNull
  public final RoundEditText weight;

  /**
   * Parameters arrive in the same order bind resolves them, and each walkBmi-prefixed argument is
   * stored in the field without the prefix. Keeping this order aligned with bind's call matters,
   * because several parameters share a type and a swap would still compile.
   */
  private ComponentWalkEasilyMbiViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView walkBmiBmi, @NonNull RoundTextView walkBmiContainer,
      @NonNull RoundEditText walkBmiHeight, @NonNull ImageView walkBmiImg,
      @NonNull RoundTextView walkBmiState, @NonNull TextView walkBmiTitle,
      @NonNull LinearLayout walkBmiVer1, @NonNull LinearLayout walkBmiVer2,
      @NonNull LinearLayout walkBmiVer3, @NonNull LinearLayout walkBmiVer4,
      @NonNull RoundEditText walkBmiWeight) {
    this.rootView = rootView;
    this.bmi = walkBmiBmi;
    this.container = walkBmiContainer;
    this.height = walkBmiHeight;
    this.img = walkBmiImg;
    this.state = walkBmiState;
    this.title = walkBmiTitle;
    this.ver1 = walkBmiVer1;
    this.ver2 = walkBmiVer2;
    this.ver3 = walkBmiVer3;
    this.ver4 = walkBmiVer4;
    this.weight = walkBmiWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root; with
    // attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.component_walk_easily_mbi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.walk_bmi_bmi;
      RoundTextView walkBmiBmi = rootView.findViewById(id);
      if (walkBmiBmi == null) {
        break missingId;
      }

      id = R.id.walk_bmi_container;
      RoundTextView walkBmiContainer = rootView.findViewById(id);
      if (walkBmiContainer == null) {
        break missingId;
      }

      id = R.id.walk_bmi_height;
      RoundEditText walkBmiHeight = rootView.findViewById(id);
      if (walkBmiHeight == null) {
        break missingId;
      }

      id = R.id.walk_bmi_img;
      ImageView walkBmiImg = rootView.findViewById(id);
      if (walkBmiImg == null) {
        break missingId;
      }

      id = R.id.walk_bmi_state;
      RoundTextView walkBmiState = rootView.findViewById(id);
      if (walkBmiState == null) {
        break missingId;
      }

      id = R.id.walk_bmi_title;
      TextView walkBmiTitle = rootView.findViewById(id);
      if (walkBmiTitle == null) {
        break missingId;
      }

      // The four LinearLayouts are looked up by consecutive ids. If, say, walk_bmi_ver3 is absent,
      // ver1 and ver2 are found, the block breaks at ver3, and ver4 and weight are never searched.
      id = R.id.walk_bmi_ver1;
      LinearLayout walkBmiVer1 = rootView.findViewById(id);
      if (walkBmiVer1 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver2;
      LinearLayout walkBmiVer2 = rootView.findViewById(id);
      if (walkBmiVer2 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver3;
      LinearLayout walkBmiVer3 = rootView.findViewById(id);
      if (walkBmiVer3 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver4;
      LinearLayout walkBmiVer4 = rootView.findViewById(id);
      if (walkBmiVer4 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_weight;
      RoundEditText walkBmiWeight = rootView.findViewById(id);
      if (walkBmiWeight == null) {
        break missingId;
      }

      return new ComponentWalkEasilyMbiViewBinding((ConstraintLayout) rootView, walkBmiBmi,
          walkBmiContainer, walkBmiHeight, walkBmiImg, walkBmiState, walkBmiTitle, walkBmiVer1,
          walkBmiVer2, walkBmiVer3, walkBmiVer4, walkBmiWeight);
    }
    // id still holds the failing lookup here, so the exception names exactly one missing view even
    // if several are absent, always the earliest in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("")
        .concat(missingId));
  }
}
