package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/** Binding of component_activity_plan_add.xml. */
public final class ComponentActivityPlanAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView planAddBack;

  @NonNull
  public final EditText planAddTitle;

  @NonNull
  public final EditText planAddContent;

  @NonNull
  public final LinearLayout planAddEmojis;

  @NonNull
  public final RoundTextView planAddSave;

  @NonNull
  public final ImageView planAddDelete;

  private ComponentActivityPlanAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView planAddBack, @NonNull EditText planAddTitle, @NonNull EditText planAddContent, @NonNull LinearLayout planAddEmojis, @NonNull RoundTextView planAddSave, @NonNull ImageView planAddDelete) {
    this.rootView = rootView;
    this.planAddBack = planAddBack;
    this.planAddTitle = planAddTitle;
    this.planAddContent = planAddContent;
    this.planAddEmojis = planAddEmojis;
    this.planAddSave = planAddSave;
    this.planAddDelete = planAddDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivityPlanAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityPlanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_activity_plan_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityPlanAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plan_add_back;
      ImageView planAddBack = rootView.findViewById(id);
      if (planAddBack == null) {
        break missingId;
      }

      id = R.id.plan_add_title;
      EditText planAddTitle = rootView.findViewById(id);
      if (planAddTitle == null) {
        break missingId;
      }

      id = R.id.plan_add_content;
      EditText planAddContent = rootView.findViewById(id);
      if (planAddContent == null) {
        break missingId;
      }

      id = R.id.plan_add_emojis;
      LinearLayout planAddEmojis = rootView.findViewById(id);
      if (planAddEmojis == null) {
        break missingId;
      }

      id = R.id.plan_add_save;
      RoundTextView planAddSave = rootView.findViewById(id);
      if (planAddSave == null) {
        break missingId;
      }

      id = R.id.plan_add_delete;
      ImageView planAddDelete = rootView.findViewById(id);
      if (planAddDelete == null) {
        break missingId;
      }

      return new ComponentActivityPlanAddBinding((LinearLayout) rootView, planAddBack, planAddTitle, planAddContent, planAddEmojis, planAddSave, planAddDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
