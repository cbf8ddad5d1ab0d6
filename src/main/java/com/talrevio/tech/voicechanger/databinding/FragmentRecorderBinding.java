/*
 * Binds the fragment_recorder layout's views to typed final fields. inflate builds the view tree
 * and passes its root to bind. bind fetches each required child by id in order, reuses the root as
 * mainLay, and hands everything to the private constructor. The first child it cannot find makes
 * it throw with that child's resource name, so no half-filled binding is returned.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrevio.tech.voicechanger.R;

public final class FragmentRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Typed as a plain View, unlike backBtnin, so callers get only View methods from it unless they
   * cast.
   */
  @NonNull
  public final View backBtn;

  @NonNull
  public final ImageView backBtnin;

  /**
   * This is the same object as rootView; bind passes in the cast root instead of a looked-up
   * child.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final ImageView robo;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView startRecord;

  @NonNull
  public final ImageView startVideo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  private FragmentRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull View backBtn, @NonNull ImageView backBtnin,
      @NonNull ConstraintLayout mainLay, @NonNull ImageView robo,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ImageView startRecord,
      @NonNull ImageView startVideo, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.backBtn = backBtn;
    this.backBtnin = backBtnin;
    this.mainLay = mainLay;
    this.robo = robo;
    this.shimmerLayout = shimmerLayout;
    this.startRecord = startRecord;
    this.startVideo = startVideo;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind; after inflate it is the view built from fragment_recorder.
    return rootView;
  }

  @NonNull
  public static FragmentRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so addView below is the only place attachment
    // happens, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecorderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error code with id set
    // to the failing lookup. Checks run in order, so only the first missing view is named.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.backBtn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backBtnin;
      ImageView backBtnin = ViewBindings.findChildViewById(rootView, id);
      if (backBtnin == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById searches the root's
      // children only. A root of another type throws ClassCastException here.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      id = R.id.robo;
      ImageView robo = ViewBindings.findChildViewById(rootView, id);
      if (robo == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.startRecord;
      ImageView startRecord = ViewBindings.findChildViewById(rootView, id);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.startVideo;
      ImageView startVideo = ViewBindings.findChildViewById(rootView, id);
      if (startVideo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned a view.
      return new FragmentRecorderBinding((ConstraintLayout) rootView, adFrame, backBtn, backBtnin,
          mainLay, robo, shimmerLayout, startRecord, startVideo, textView, textView3, textView5);
    }
    // For example, if ad_frame and backBtn exist but backBtnin does not, id equals R.id.backBtnin
    // here, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
