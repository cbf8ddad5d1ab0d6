/*
 * Binds the six children of fragment_saved_audios to typed fields. It follows the same path as the
 * other layout bindings: inflate builds the tree, adds it to parent only when asked, and passes
 * the root to bind. bind looks up each child by id in order and throws on the first one it cannot
 * find. The root is cast to ConstraintLayout without a check.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrevio.tech.voicechanger.R;

/**
 * Binding for fragment_saved_audios: the list of saved files, its empty view and loading animation.
 */
public final class FragmentSavedAudiosBinding implements ViewBinding {
  /**
   * Exposed through getRoot; no public field holds the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Reached only from bind after every lookup succeeded, so all six fields are non-null.
   */
  private FragmentSavedAudiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame,
      @NonNull ImageView backBtn,
      @NonNull ImageView emptyView,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.backBtn = backBtn;
    this.emptyView = emptyView;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends its layout params here; attaching is left to addView, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_saved_audios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedAudiosBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, and id still names it for the error below.
    missingId: {
      // The ad_frame id maps to the adFrame field; snake_case ids become camelCase fields, as with
      // shimmer_layout further down.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type throws ClassCastException rather
      // than the missing-id error.
      return new FragmentSavedAudiosBinding((ConstraintLayout) rootView, adFrame, backBtn, emptyView, lottieAnimationView, recyclerView, shimmerLayout);
    }
    // Turns the failed id into its full resource name, for example
    // com.talrevio.tech.voicechanger:id/recyclerView when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
