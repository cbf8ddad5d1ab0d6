/*
 * Binds the fragment_audio_selection layout, holding six child views as public final fields. One
 * of them, header, is not a plain view but a nested HeaderAudiosSelectionBinding built from an
 * included child. inflate builds the tree and then calls bind, which looks children up one by one
 * and creates the nested binding partway through. Any absent child stops bind with a
 * NullPointerException that names its ID, so a returned binding has every field set.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrevio.tech.voicechanger.R;

public final class FragmentAudioSelectionBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * A binding rather than a View: the header subtree's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final HeaderAudiosSelectionBinding header;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView12;

  private FragmentAudioSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull HeaderAudiosSelectionBinding header,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.header = header;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent; attaching
    // afterwards means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is wrapped in its own binding just below instead of
      // being stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is created here, before lottieAnimationView and the later children are
      // looked up, so whatever its bind does with its own children happens first.
      HeaderAudiosSelectionBinding binding_header = HeaderAudiosSelectionBinding.bind(header);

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

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentAudioSelectionBinding((ConstraintLayout) rootView, adFrame,
          binding_header, lottieAnimationView, recyclerView, shimmerLayout, textView12);
    }
    // id holds the ID of the lookup that failed, for example header if the included view is
    // absent; getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
