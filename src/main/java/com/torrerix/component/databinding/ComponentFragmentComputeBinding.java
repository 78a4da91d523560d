package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCipherUtil;

/** Binding of component_fragment_compute.xml. */
public final class ComponentFragmentComputeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView computeQuestion;

  @NonNull
  public final EditText computeAnswer;

  @NonNull
  public final RoundTextView computeSubmit;

  @NonNull
  public final TextView computeResult;

  @NonNull
  public final TextView computeScore;

  private ComponentFragmentComputeBinding(@NonNull LinearLayout rootView, @NonNull TextView computeQuestion, @NonNull EditText computeAnswer, @NonNull RoundTextView computeSubmit, @NonNull TextView computeResult, @NonNull TextView computeScore) {
    this.rootView = rootView;
    this.computeQuestion = computeQuestion;
    this.computeAnswer = computeAnswer;
    this.computeSubmit = computeSubmit;
    this.computeResult = computeResult;
    this.computeScore = computeScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFragmentComputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFragmentComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_fragment_compute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFragmentComputeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compute_question;
      TextView computeQuestion = rootView.findViewById(id);
      if (computeQuestion == null) {
        break missingId;
      }

      id = R.id.compute_answer;
      EditText computeAnswer = rootView.findViewById(id);
      if (computeAnswer == null) {
        break missingId;
      }

      id = R.id.compute_submit;
      RoundTextView computeSubmit = rootView.findViewById(id);
      if (computeSubmit == null) {
        break missingId;
      }

      id = R.id.compute_result;
      TextView computeResult = rootView.findViewById(id);
      if (computeResult == null) {
        break missingId;
      }

      id = R.id.compute_score;
      TextView computeScore = rootView.findViewById(id);
      if (computeScore == null) {
        break missingId;
      }

      return new ComponentFragmentComputeBinding((LinearLayout) rootView, computeQuestion, computeAnswer, computeSubmit, computeResult, computeScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
  }
}
