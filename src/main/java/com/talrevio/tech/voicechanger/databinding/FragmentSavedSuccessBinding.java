/*
 * Binds the twelve children of fragment_saved_success to typed fields. inflate builds the tree,
 * attaches it only on request and passes the root to bind. bind checks each id in declaration
 * order and throws a NullPointerException naming the first missing one. When every lookup
 * succeeds, it returns a binding whose fields are all non-null, with the root cast to
 * ConstraintLayout.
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
import com.talrevio.tech.voicechanger.presentation.views.CustomSeekBar;

/**
 * Binding for fragment_saved_success: the player of the saved file and its rename, share and home actions.
 */
public final class FragmentSavedSuccessBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filesize;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView playPause;

  /**
   * The type here is the CustomSeekBar class; the lookup is generic, so a view with this id of
   * another type fails with a ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final CustomSeekBar seekBar;

  @NonNull
  public final ImageView shareAudio;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView starttime;

  /**
   * Called only from bind once all twelve views are found.
   */
  private FragmentSavedSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame,
      @NonNull ImageView backBtn,
      @NonNull ImageView edit,
      @NonNull TextView endTime,
      @NonNull TextView fileName,
      @NonNull TextView filesize,
      @NonNull ImageView home,
      @NonNull ImageView playPause,
      @NonNull CustomSeekBar seekBar,
      @NonNull ImageView shareAudio,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView starttime) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.backBtn = backBtn;
    this.edit = edit;
    this.endTime = endTime;
    this.fileName = fileName;
    this.filesize = filesize;
    this.home = home;
    this.playPause = playPause;
    this.seekBar = seekBar;
    this.shareAudio = shareAudio;
    this.shimmerLayout = shimmerLayout;
    this.starttime = starttime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the view gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. With attachToParent true, addView below does
    // it, so a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_saved_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the message after the block can name the missing view.
    int id;
    // Every null result breaks out of this labelled block; only a full set of views reaches the
    // return inside it.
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

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = ViewBindings.findChildViewById(rootView, id);
      if (filesize == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The lookup is generic, so the assignment fixes the expected type to CustomSeekBar; a view
      // with this id of another type fails with a ClassCastException rather than the missing-id
      // message.
      CustomSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shareAudio;
      ImageView shareAudio = ViewBindings.findChildViewById(rootView, id);
      if (shareAudio == null) {
        break missingId;
      }

      // The id shimmer_layout becomes the shimmerLayout field.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.starttime;
      TextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException here.
      return new FragmentSavedSuccessBinding((ConstraintLayout) rootView, adFrame, backBtn, edit, endTime, fileName, filesize, home, playPause, seekBar, shareAudio, shimmerLayout, starttime);
    }
    // A missing play button, for instance, is reported as "Missing required view with ID:
    // com.talrevio.tech.voicechanger:id/playPause".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
