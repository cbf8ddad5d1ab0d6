/*
 * Binds the children of fragment_text_to_audio, including an included header that gets its own
 * nested binding. inflate builds the tree, attaches it only on request and passes the root to
 * bind. bind looks up each child in order and throws on the first missing id. For the header it
 * first finds the included root and then hands it to HeaderTexttoaudioBinding.bind, whose fields
 * are reached through the header field.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrevio.tech.voicechanger.R;

/**
 * Binding for fragment_text_to_audio: the text field, its start and change-voice actions and the progress.
 */
public final class FragmentTextToAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView changeVOice;

  @NonNull
  public final EditText editText;

  /**
   * A nested binding, not a view: the header's own children are reached through it.
   */
  @NonNull
  public final HeaderTexttoaudioBinding header;

  @NonNull
  public final ProgressBar proggress;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView start;

  private FragmentTextToAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame,
      @NonNull TextView changeVOice,
      @NonNull EditText editText,
      @NonNull HeaderTexttoaudioBinding header,
      @NonNull ProgressBar proggress,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView start) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.changeVOice = changeVOice;
    this.editText = editText;
    this.header = header;
    this.proggress = proggress;
    this.shimmerLayout = shimmerLayout;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; addView attaches, and it fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_to_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextToAudioBinding bind(@NonNull View rootView) {
    // Names the current lookup so a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.changeVOice;
      TextView changeVOice = ViewBindings.findChildViewById(rootView, id);
      if (changeVOice == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of an included layout, bound separately
      // below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-id error, naming an id inside the header rather
      // than one in this layout.
      HeaderTexttoaudioBinding binding_header = HeaderTexttoaudioBinding.bind(header);

      id = R.id.proggress;
      ProgressBar proggress = ViewBindings.findChildViewById(rootView, id);
      if (proggress == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Reached only when every lookup, including the nested header binding, succeeded.
      return new FragmentTextToAudioBinding((ConstraintLayout) rootView, adFrame, changeVOice, editText, binding_header, proggress, shimmerLayout, start);
    }
    // Gives the full resource name of the failed id, for example
    // com.talrevio.tech.voicechanger:id/editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
