/*
 * Wraps the fifteen views of the baby_util_mian_layout resource in final references for callers.
 * Both inflate overloads end in bind, which can also be called directly on a view inflated
 * elsewhere. bind finds each child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so a returned instance never holds a null field. It covers the same
 * ids under the same field names as BabyUtilLayoutViewBinding, plus imageView, taken from
 * R.id.imageView26.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyUtilMianLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From R.id.cocos; consLayout comes from R.id.cons and constraintLayout from
   * R.id.constraintLayout33.
   */
  @NonNull
  public final RoundConstraintLayout cocosLayout;

  @NonNull
  public final RoundConstraintLayout consLayout;

  @NonNull
  public final RoundConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundLinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The three recyclers come from R.id.recyclerView, R.id.recyclerView2 and R.id.recyclerView3,
   * matching the order of these fields.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final RecyclerView thirdRecycler;

  @NonNull
  public final RoundConstraintLayout searchLayout;

  @NonNull
  public final RoundTextView searchButton;

  @NonNull
  public final EditText searchEdit;

  /**
   * The sub buttons come from R.id.sub_1, R.id.sub_3 and R.id.sub_4, matching the order of these
   * fields.
   */
  @NonNull
  public final RoundTextView firstSubButton;

  @NonNull
  public final RoundTextView thirdSubButton;

  @NonNull
  public final RoundTextView fourthSubButton;

  /**
   * Private, so only bind creates instances, and only after all fifteen lookups returned views; it
   * stores the references unchanged.
   */
  private BabyUtilMianLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout cocosLayout, @NonNull RoundConstraintLayout consLayout,
      @NonNull RoundConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull RoundLinearLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull RecyclerView secondRecycler,
      @NonNull RecyclerView thirdRecycler, @NonNull RoundConstraintLayout searchLayout,
      @NonNull RoundTextView searchButton, @NonNull EditText searchEdit,
      @NonNull RoundTextView firstSubButton, @NonNull RoundTextView thirdSubButton,
      @NonNull RoundTextView fourthSubButton) {
    this.rootView = rootView;
    this.cocosLayout = cocosLayout;
    this.consLayout = consLayout;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.secondRecycler = secondRecycler;
    this.thirdRecycler = thirdRecycler;
    this.searchLayout = searchLayout;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.firstSubButton = firstSubButton;
    this.thirdSubButton = thirdSubButton;
    this.fourthSubButton = fourthSubButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent, so the root stays detached and has no
   * layout params made from a parent.
   */
  @NonNull
  public static BabyUtilMianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout root rather than parent, which
   * still supplies layout params when non-null; addView then attaches it if requested. A true
   * attachToParent needs a non-null parent, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static BabyUtilMianLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baby_util_mian_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById looks at rootView and all its descendants; a view found under an id but of a
   * different type throws ClassCastException at its cast before the null check runs.
   */
  @NonNull
  public static BabyUtilMianLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before every lookup, so after a break it names the view that failed; if both
    // imageView26 and sub_1 are absent, id ends as R.id.imageView26 because that lookup comes
    // first.
    missingId: {
      id = R.id.cocos;
      RoundConstraintLayout cocosLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (cocosLayout == null) {
        break missingId;
      }

      id = R.id.cons;
      RoundConstraintLayout consLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout33;
      RoundConstraintLayout constraintLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RoundLinearLayout linearLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView secondRecycler = (RecyclerView) rootView.findViewById(id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView thirdRecycler = (RecyclerView) rootView.findViewById(id);
      if (thirdRecycler == null) {
        break missingId;
      }

      id = R.id.search;
      RoundConstraintLayout searchLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_btn;
      RoundTextView searchButton = (RoundTextView) rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.sub_1;
      RoundTextView firstSubButton = (RoundTextView) rootView.findViewById(id);
      if (firstSubButton == null) {
        break missingId;
      }

      id = R.id.sub_3;
      RoundTextView thirdSubButton = (RoundTextView) rootView.findViewById(id);
      if (thirdSubButton == null) {
        break missingId;
      }

      id = R.id.sub_4;
      RoundTextView fourthSubButton = (RoundTextView) rootView.findViewById(id);
      if (fourthSubButton == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a rootView that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new BabyUtilMianLayoutBinding((ConstraintLayout) rootView, cocosLayout, consLayout,
          constraintLayout, imageView, linearLayout, progressBar, recycler, secondRecycler,
          thirdRecycler, searchLayout, searchButton, searchEdit, firstSubButton, thirdSubButton,
          fourthSubButton);
    }
    // Resolves the failing id to its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string from StringCipherUtil.decode with the resource name appended, and
    // the method throws instead of returning a binding with missing views.
    throw new NullPointerException(StringCipherUtil.decode("").concat(missingId));
  }
}
