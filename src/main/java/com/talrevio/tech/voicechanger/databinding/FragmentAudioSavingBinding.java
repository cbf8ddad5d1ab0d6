/*
 * Binds the fragment_audio_saving layout. inflate builds the view tree, and bind pulls eight of
 * its children into public final fields, among them an ad container, a shimmer placeholder, a
 * Lottie view, an app-defined CustomSeekBar and three text views. Nothing is cached: each inflate
 * or bind call yields a fresh binding tied to one view tree. The binding exists only after every
 * lookup has returned a view; otherwise bind throws a NullPointerException naming the first absent
 * ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrevio.tech.voicechanger.R;
import com.talrevio.tech.voicechanger.presentation.views.CustomSeekBar;

public final class FragmentAudioSavingBinding implements ViewBinding {
  /**
   * Private and set once; getRoot is the only way out, and it returns the exact view bind was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as the app's own CustomSeekBar, so the lookup yields that subclass directly. A view with
   * this ID of another type fails at the assignment in bind with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final CustomSeekBar customSeekBars;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  private FragmentAudioSavingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull ImageView backBtn,
      @NonNull CustomSeekBar customSeekBars, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView percentage, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.backBtn = backBtn;
    this.customSeekBars = customSeekBars;
    this.lottieAnimationView = lottieAnimationView;
    this.percentage = percentage;
    this.shimmerLayout = shimmerLayout;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself instead of the parent, and
    // the root is what bind needs. Adding it to parent is done separately, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_audio_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioSavingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id left at the
    // failing ID. The checks run in field order, so if both ad_frame and textView8 are absent,
    // ad_frame is the one reported.
    missingId: {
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

      id = R.id.customSeekBars;
      CustomSeekBar customSeekBars = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBars == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; argument order must match the constructor,
      // since three parameters share the TextView type and a swap would still compile.
      return new FragmentAudioSavingBinding((ConstraintLayout) rootView, adFrame, backBtn,
          customSeekBars, lottieAnimationView, percentage, shimmerLayout, textView7, textView8);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
