/*
 * Exposes the sixteen child views of R.layout.component_clever_smart_saying_view as final public
 * fields next to a private root. inflate always finishes by calling bind, so inflating and binding
 * an existing root share one lookup path and one failure mode. bind checks each id in a fixed
 * order and returns a binding only when every view is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was not found. Nothing is
 * stored before all lookups succeed, so a partly filled binding cannot exist.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class ComponentCleverSmartSayingViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout because bind casts the root it receives to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the result of findViewById straight to this RoundTextView type. If the layout
   * declares another view type under this id, bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final RoundTextView sayingBtmContainer;

  @NonNull
  public final RoundTextView sayingBtmContentContainer;

  @NonNull
  public final TextView sayingBtmContentText;

  @NonNull
  public final ImageView sayingBtmDecorateImg;

  @NonNull
  public final ImageView sayingBtmTitleImg;

  @NonNull
  public final TextView sayingBtmTitleText;

  @NonNull
  public final RoundTextView sayingContentContainer;

  @NonNull
  public final RoundTextView sayingControl;

  @NonNull
  public final RoundTextView sayingTopContainer;

  @NonNull
  public final ImageView sayingTopDecorateImg;

  /**
   * sayingTopTitleExplain and sayingTopTitleExplainText are separate views with separate ids, as
   * are sayingTopTitleOut and sayingTopTitleOutText. Swapping them in the layout swaps what each
   * field controls.
   */
  @NonNull
  public final TextView sayingTopTitleExplain;

  @NonNull
  public final TextView sayingTopTitleExplainText;

  @NonNull
  public final ImageView sayingTopTitleImg;

  @NonNull
  public final TextView sayingTopTitleOut;

  @NonNull
  public final TextView sayingTopTitleOutText;

  @NonNull
  public final TextView sayingTopTitleText;

  /**
   * Called only from bind after all sixteen lookups succeed. The argument order must match the
   * field list, because neighbouring parameters share types and a swap would still compile.
   */
  private ComponentCleverSmartSayingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView sayingBtmContainer,
      @NonNull RoundTextView sayingBtmContentContainer,
      @NonNull TextView sayingBtmContentText, @NonNull ImageView sayingBtmDecorateImg,
      @NonNull ImageView sayingBtmTitleImg, @NonNull TextView sayingBtmTitleText,
      @NonNull RoundTextView sayingContentContainer, @NonNull RoundTextView sayingControl,
      @NonNull RoundTextView sayingTopContainer, @NonNull ImageView sayingTopDecorateImg,
      @NonNull TextView sayingTopTitleExplain, @NonNull TextView sayingTopTitleExplainText,
      @NonNull ImageView sayingTopTitleImg, @NonNull TextView sayingTopTitleOut,
      @NonNull TextView sayingTopTitleOutText, @NonNull TextView sayingTopTitleText) {
    this.rootView = rootView;
    this.sayingBtmContainer = sayingBtmContainer;
    this.sayingBtmContentContainer = sayingBtmContentContainer;
    this.sayingBtmContentText = sayingBtmContentText;
    this.sayingBtmDecorateImg = sayingBtmDecorateImg;
    this.sayingBtmTitleImg = sayingBtmTitleImg;
    this.sayingBtmTitleText = sayingBtmTitleText;
    this.sayingContentContainer = sayingContentContainer;
    this.sayingControl = sayingControl;
    this.sayingTopContainer = sayingTopContainer;
    this.sayingTopDecorateImg = sayingTopDecorateImg;
    this.sayingTopTitleExplain = sayingTopTitleExplain;
    this.sayingTopTitleExplainText = sayingTopTitleExplainText;
    this.sayingTopTitleImg = sayingTopTitleImg;
    this.sayingTopTitleOut = sayingTopTitleOut;
    this.sayingTopTitleOutText = sayingTopTitleOutText;
    this.sayingTopTitleText = sayingTopTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent and is not attached; the caller adds getRoot() to a
   * container later.
   */
  @NonNull
  public static ComponentCleverSmartSayingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCleverSmartSayingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false for attachToRoot gives the root layout
    // params from parent without adding it. The add then happens explicitly below.
    View root = inflater.inflate(R.layout.component_clever_smart_saying_view, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCleverSmartSayingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the failed lookup. A successful pass ends in the return instead.
    missingId: {
      // Ids use underscores while the fields use camel case, so saying_btm_container fills
      // sayingBtmContainer.
      id = R.id.saying_btm_container;
      RoundTextView sayingBtmContainer = rootView.findViewById(id);
      if (sayingBtmContainer == null) {
        break missingId;
      }

      id = R.id.saying_btm_content_container;
      RoundTextView sayingBtmContentContainer = rootView.findViewById(id);
      if (sayingBtmContentContainer == null) {
        break missingId;
      }

      id = R.id.saying_btm_content_text;
      TextView sayingBtmContentText = rootView.findViewById(id);
      if (sayingBtmContentText == null) {
        break missingId;
      }

      id = R.id.saying_btm_decorate_img;
      ImageView sayingBtmDecorateImg = rootView.findViewById(id);
      if (sayingBtmDecorateImg == null) {
        break missingId;
      }

      id = R.id.saying_btm_title_img;
      ImageView sayingBtmTitleImg = rootView.findViewById(id);
      if (sayingBtmTitleImg == null) {
        break missingId;
      }

      id = R.id.saying_btm_title_text;
      TextView sayingBtmTitleText = rootView.findViewById(id);
      if (sayingBtmTitleText == null) {
        break missingId;
      }

      id = R.id.saying_content_container;
      RoundTextView sayingContentContainer = rootView.findViewById(id);
      if (sayingContentContainer == null) {
        break missingId;
      }

      id = R.id.saying_control;
      RoundTextView sayingControl = rootView.findViewById(id);
      if (sayingControl == null) {
        break missingId;
      }

      id = R.id.saying_top_container;
      RoundTextView sayingTopContainer = rootView.findViewById(id);
      if (sayingTopContainer == null) {
        break missingId;
      }

      id = R.id.saying_top_decorate_img;
      ImageView sayingTopDecorateImg = rootView.findViewById(id);
      if (sayingTopDecorateImg == null) {
        break missingId;
      }

      // These explain lookups run before the img, out and title lookups. If several of these views
      // are missing, the explain id is the one reported.
      id = R.id.saying_top_title_explain;
      TextView sayingTopTitleExplain = rootView.findViewById(id);
      if (sayingTopTitleExplain == null) {
        break missingId;
      }

      id = R.id.saying_top_title_explain_text;
      TextView sayingTopTitleExplainText = rootView.findViewById(id);
      if (sayingTopTitleExplainText == null) {
        break missingId;
      }

      id = R.id.saying_top_title_img;
      ImageView sayingTopTitleImg = rootView.findViewById(id);
      if (sayingTopTitleImg == null) {
        break missingId;
      }

      id = R.id.saying_top_title_out;
      TextView sayingTopTitleOut = rootView.findViewById(id);
      if (sayingTopTitleOut == null) {
        break missingId;
      }

      id = R.id.saying_top_title_out_text;
      TextView sayingTopTitleOutText = rootView.findViewById(id);
      if (sayingTopTitleOutText == null) {
        break missingId;
      }

      id = R.id.saying_top_title_text;
      TextView sayingTopTitleText = rootView.findViewById(id);
      if (sayingTopTitleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all sixteen views are found. A wrong root
      // type with every child present fails here rather than at the throw.
      return new ComponentCleverSmartSayingViewBinding((ConstraintLayout) rootView,
          sayingBtmContainer, sayingBtmContentContainer, sayingBtmContentText,
          sayingBtmDecorateImg, sayingBtmTitleImg, sayingBtmTitleText, sayingContentContainer,
          sayingControl, sayingTopContainer, sayingTopDecorateImg, sayingTopTitleExplain,
          sayingTopTitleExplainText, sayingTopTitleImg, sayingTopTitleOut, sayingTopTitleOutText,
          sayingTopTitleText);
    }
    // Reached only by break. getResourceName gives a name of the form package:id/entry, for
    // example one ending in saying_btm_container if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCipherUtil.encode result followed by the missing view's resource
    // name.
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
