/*
 * Wraps the baby_view_children_store layout in a holder of its ConstraintLayout root and five
 * child views: a background text view, a frame container, an inner layout, a tab list and a pager.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, and
 * then call bind. bind resolves each child by id and either returns the holder or throws, naming
 * the first missing id.
 */
package com.torrerix.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.baby.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

public final class BabyViewChildrenStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id bg, and filled from the layout rather than created here.
   */
  @NonNull
  public final RoundTextView background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final ViewPager2 viewPager;

  private BabyViewChildrenStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView background, @NonNull FrameLayout container,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView tabRecycler,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.layout = layout;
    this.tabRecycler = tabRecycler;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyViewChildrenStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyViewChildrenStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.baby_view_children_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyViewChildrenStoreBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Ids are checked in the order bg, container, layout, tab_recycler, viewpager. If only
    // viewpager is missing, the four earlier lookups succeed and the error names viewpager.
    missingId: {
      id = R.id.bg;
      RoundTextView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tab_recycler;
      RecyclerView tabRecycler = rootView.findViewById(id);
      if (tabRecycler == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root must be a ConstraintLayout for
      // the cast to pass.
      return new BabyViewChildrenStoreBinding((ConstraintLayout) rootView, background, container,
          layout, tabRecycler, viewPager);
    }
    // id still holds the failed lookup, so its resource name is what the exception reports after
    // the encoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
