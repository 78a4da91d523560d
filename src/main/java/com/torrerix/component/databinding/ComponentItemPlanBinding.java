package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCipherUtil;

/** Binding of component_item_plan.xml. */
public final class ComponentItemPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final TextView planContent;

  @NonNull
  public final LinearLayout planWeek;

  @NonNull
  public final TextView planDays;

  @NonNull
  public final ImageView planSee;

  private ComponentItemPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView planImage, @NonNull TextView planTitle, @NonNull TextView planContent, @NonNull LinearLayout planWeek, @NonNull TextView planDays, @NonNull ImageView planSee) {
    this.rootView = rootView;
    this.planImage = planImage;
    this.planTitle = planTitle;
    this.planContent = planContent;
    this.planWeek = planWeek;
    this.planDays = planDays;
    this.planSee = planSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plan_image;
      ImageView planImage = rootView.findViewById(id);
      if (planImage == null) {
        break missingId;
      }

      id = R.id.plan_title;
      TextView planTitle = rootView.findViewById(id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.plan_content;
      TextView planContent = rootView.findViewById(id);
      if (planContent == null) {
        break missingId;
      }

      id = R.id.plan_week;
      LinearLayout planWeek = rootView.findViewById(id);
      if (planWeek == null) {
        break missingId;
      }

      id = R.id.plan_days;
      TextView planDays = rootView.findViewById(id);
      if (planDays == null) {
        break missingId;
      }

      id = R.id.plan_see;
      ImageView planSee = rootView.findViewById(id);
      if (planSee == null) {
        break missingId;
      }

      return new ComponentItemPlanBinding((LinearLayout) rootView, planImage, planTitle, planContent, planWeek, planDays, planSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
