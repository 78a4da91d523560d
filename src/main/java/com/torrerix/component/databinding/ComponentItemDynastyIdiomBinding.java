/*
 * Binds the dynasty idiom item layout: two arrow text views, the idiom text, and idiomRoot, which
 * is the root ConstraintLayout itself. bind looks up arrow1, arrow2 and tvIdiom in that order,
 * with the cast that yields idiomRoot in between. It returns a binding only after every lookup
 * succeeds. Any missing child leads to a NullPointerException whose message ends with that child's
 * resource name.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCipherUtil;

public final class ComponentItemDynastyIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrow1;

  @NonNull
  public final TextView arrow2;

  /**
   * Always the same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout idiomRoot;

  @NonNull
  public final TextView tvIdiom;

  private ComponentItemDynastyIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrow1, @NonNull TextView arrow2, @NonNull ConstraintLayout idiomRoot,
      @NonNull TextView tvIdiom) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.idiomRoot = idiomRoot;
    this.tvIdiom = tvIdiom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemDynastyIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemDynastyIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated layout itself, which bind requires;
    // passing true would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.component_item_dynasty_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemDynastyIdiomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow1;
      TextView arrow1 = rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      TextView arrow2 = rootView.findViewById(id);
      if (arrow2 == null) {
        break missingId;
      }

      // The root layout itself is the idiom root.
      ConstraintLayout idiomRoot = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout has already thrown ClassCastException at the cast
      // above, after both arrows were found. If tvIdiom alone is missing, id holds R.id.tvIdiom
      // and the exception names it.
      id = R.id.tvIdiom;
      TextView tvIdiom = rootView.findViewById(id);
      if (tvIdiom == null) {
        break missingId;
      }

      return new ComponentItemDynastyIdiomBinding((ConstraintLayout) rootView, arrow1, arrow2,
          idiomRoot, tvIdiom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
