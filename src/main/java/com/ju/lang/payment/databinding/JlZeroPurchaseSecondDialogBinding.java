/*
 * Collects the child views of the R.layout.jl_zero_purchase_second_dialog layout into one object
 * with typed final fields, so callers do not have to look them up by hand. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up nineteen child ids in a fixed order
 * and calls the private constructor only when every one of them is found. The first missing id
 * ends the lookup with a NullPointerException naming that resource. bind searches only under the
 * root it is given, so ids such as dialog_layout that this layout shares with the first dialog's
 * binding resolve within this layout.
 */
package com.ju.lang.payment.databinding;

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

import com.ju.lang.payment.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class JlZeroPurchaseSecondDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, the method
   * ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView accelerateSpellOutText;

  /**
   * Typed as plain View, so whatever view class the layout declares under R.id.bg is accepted; the
   * other fields need the exact class, or findViewById throws ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final RoundTextView brandText;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final TextView brandStatementText;

  @NonNull
  public final TextView brandStatement2Text;

  @NonNull
  public final TextView dailyPriceText;

  @NonNull
  public final RoundConstraintLayout dialogLayout;

  @NonNull
  public final ImageView headHot1Image;

  @NonNull
  public final ImageView headHot2Image;

  @NonNull
  public final ImageView headHot3Image;

  /**
   * Bound from R.id.layout and distinct from the root: findViewById can return the root itself
   * only if the root carries that id, which this binding does not assume.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from R.id.number_tv; the field name differs from the id, as do several others here (bg,
   * layout, product_iv, top_iv), so match fields to ids through the constructor order.
   */
  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RoundTextView productAllowanceText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RoundConstraintLayout spellOutLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  /**
   * Private, so every instance comes from bind after all nineteen child views have been found;
   * each argument is assigned to its field in the same order bind passes it.
   */
  private JlZeroPurchaseSecondDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView accelerateSpellOut, @NonNull View bg, @NonNull RoundTextView brand,
      @NonNull LinearLayout brandLayout, @NonNull TextView brandStatement,
      @NonNull TextView brandStatement2, @NonNull TextView dailyPrice,
      @NonNull RoundConstraintLayout dialogLayout, @NonNull ImageView headHot1,
      @NonNull ImageView headHot2, @NonNull ImageView headHot3, @NonNull ConstraintLayout layout,
      @NonNull TextView numberTv, @NonNull TextView price,
      @NonNull RoundTextView productAllowance, @NonNull ImageView productIv,
      @NonNull RoundConstraintLayout spellOutLayout, @NonNull TextView title,
      @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.accelerateSpellOutText = accelerateSpellOut;
    this.backgroundView = bg;
    this.brandText = brand;
    this.brandLayout = brandLayout;
    this.brandStatementText = brandStatement;
    this.brandStatement2Text = brandStatement2;
    this.dailyPriceText = dailyPrice;
    this.dialogLayout = dialogLayout;
    this.headHot1Image = headHot1;
    this.headHot2Image = headHot2;
    this.headHot3Image = headHot3;
    this.contentLayout = layout;
    this.numberText = numberTv;
    this.priceText = price;
    this.productAllowanceText = productAllowance;
    this.productImage = productIv;
    this.spellOutLayout = spellOutLayout;
    this.titleText = title;
    this.topImage = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlZeroPurchaseSecondDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then has no layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlZeroPurchaseSecondDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflate would otherwise
    // return the parent and bind would search from the wrong root; the parent is still passed so
    // the root gets matching layout params.
    View root = inflater.inflate(R.layout.jl_zero_purchase_second_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlZeroPurchaseSecondDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching and breaks out of this block on null, so the code
    // after the block reports the id that failed; for example, if R.id.price is missing, the
    // thirteen lookups before it have passed and the exception names price.
    missingId: {
      id = R.id.accelerate_spell_out;
      RoundTextView accelerateSpellOut = rootView.findViewById(id);
      if (accelerateSpellOut == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.brand;
      RoundTextView brand = rootView.findViewById(id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      LinearLayout brandLayout = rootView.findViewById(id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_statement;
      TextView brandStatement = rootView.findViewById(id);
      if (brandStatement == null) {
        break missingId;
      }

      id = R.id.brand_statement2;
      TextView brandStatement2 = rootView.findViewById(id);
      if (brandStatement2 == null) {
        break missingId;
      }

      id = R.id.daily_price;
      TextView dailyPrice = rootView.findViewById(id);
      if (dailyPrice == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RoundConstraintLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.head_hot1;
      ImageView headHot1 = rootView.findViewById(id);
      if (headHot1 == null) {
        break missingId;
      }

      id = R.id.head_hot2;
      ImageView headHot2 = rootView.findViewById(id);
      if (headHot2 == null) {
        break missingId;
      }

      id = R.id.head_hot3;
      ImageView headHot3 = rootView.findViewById(id);
      if (headHot3 == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_allowance;
      RoundTextView productAllowance = rootView.findViewById(id);
      if (productAllowance == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ImageView productIv = rootView.findViewById(id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.spell_out_layout;
      RoundConstraintLayout spellOutLayout = rootView.findViewById(id);
      if (spellOutLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new JlZeroPurchaseSecondDialogBinding((ConstraintLayout) rootView, accelerateSpellOut,
          bg, brand, brandLayout, brandStatement, brandStatement2, dailyPrice, dialogLayout,
          headHot1, headHot2, headHot3, layout, numberTv, price, productAllowance, productIv,
          spellOutLayout, title, topIv);
    }
    // Converts the failed id into its full package:type/entry resource name, which forms the end
    // of the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.decode("").concat(resourceName));
  }
}
