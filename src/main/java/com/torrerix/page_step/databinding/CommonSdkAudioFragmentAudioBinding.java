/*
 * Binds the audio fragment layout, whose only looked-up view is the start RoundTextView. inflate
 * builds R.layout.common_sdk_audio_fragment_audio and passes the root to bind, which returns a
 * binding or throws if start is absent.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCipherUtil;

public final class CommonSdkAudioFragmentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView start;

  private CommonSdkAudioFragmentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView start) {
    this.rootView = rootView;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkAudioFragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkAudioFragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned is the layout root, not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_sdk_audio_fragment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkAudioFragmentAudioBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block, so the null check throws directly and names
    // R.id.start's resource.
    int id = R.id.start;
    RoundTextView start = rootView.findViewById(id);
    if (start == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringCipherUtil.encode("").concat(missingId));
    }

    // The root is cast to ConstraintLayout, so a different top-level view type fails with a
    // ClassCastException.
    return new CommonSdkAudioFragmentAudioBinding((ConstraintLayout) rootView, start);
  }
}
