/*
 * Binds the fragment_video_recording layout, keeping only its root ConstraintLayout. inflate
 * builds the tree, attaches it when asked and passes the root to bind. bind has no children to
 * find, so it fails only on a null root or one of another type.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevio.tech.voicechanger.R;

/**
 * Binding for fragment_video_recording, which binds only its root.
 */
public final class FragmentVideoRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way a binding is made.
   */
  private FragmentVideoRecordingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordingBinding bind(@NonNull View rootView) {
    // With no child lookups, this is bind's only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type throws ClassCastException here.
    return new FragmentVideoRecordingBinding((ConstraintLayout) rootView);
  }
}
