/*
 * Binds the fragment_recording layout's views, including a RecorderVisualizer, to typed final
 * fields. inflate builds the view tree and hands the root to bind. bind looks up every required
 * child by id in a fixed order, reuses the root as mainLay, and passes the results to the private
 * constructor. Any missing child stops bind with an exception naming that child's resource, so a
 * binding is returned only when all its views were found.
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
import com.imn.iivisu.RecorderVisualizer;
import com.talrevio.tech.voicechanger.R;

public final class FragmentRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView backBtn;

  /**
   * This is the same object as rootView, because bind passes in the cast root rather than a
   * looked-up child.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView robo;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView stopRecord;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView timelineTextView;

  /**
   * Found by id like the other views. The lookup is generic, so a view under this id of another
   * class fails with ClassCastException.
   */
  @NonNull
  public final RecorderVisualizer visualizer;

  private FragmentRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout mainLay, @NonNull ImageView pause, @NonNull ImageView play,
      @NonNull ImageView robo, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ImageView stopRecord, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView timelineTextView,
      @NonNull RecorderVisualizer visualizer) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.backBtn = backBtn;
    this.mainLay = mainLay;
    this.pause = pause;
    this.play = play;
    this.robo = robo;
    this.shimmerLayout = shimmerLayout;
    this.stopRecord = stopRecord;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.timelineTextView = timelineTextView;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, the view inflated from fragment_recording on the inflate
    // path.
    return rootView;
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater's hands while still using the parent for
    // layout parameters. addView then attaches only when asked, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id on the failing
    // view. Lookups run from ad_frame to visualizer, so only the first missing one is reported.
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

      // The root is cast instead of looked up, since findChildViewById searches only children. A
      // root that is not a ConstraintLayout throws ClassCastException here, before pause is
      // checked.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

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

      id = R.id.stopRecord;
      ImageView stopRecord = ViewBindings.findChildViewById(rootView, id);
      if (stopRecord == null) {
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

      id = R.id.timeline_text_view;
      TextView timelineTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelineTextView == null) {
        break missingId;
      }

      id = R.id.visualizer;
      RecorderVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      // The only path that yields a binding, taken after all twelve child lookups succeeded.
      return new FragmentRecordingBinding((ConstraintLayout) rootView, adFrame, backBtn, mainLay,
          pause, play, robo, shimmerLayout, stopRecord, textView, textView3, textView5,
          timelineTextView, visualizer);
    }
    // For example, if every view up to stopRecord exists but textView is missing, id equals
    // R.id.textView, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
