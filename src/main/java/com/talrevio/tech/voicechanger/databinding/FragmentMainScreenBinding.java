/*
 * Binds the views of the fragment_main_screen layout to typed final fields, so callers reach them
 * without repeated id lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind fetches every required child by id in a fixed order and passes them all to the
 * private constructor. The header_main view is wrapped in its own HeaderMainBinding, and the root
 * itself is reused as layout_2. If any child is missing, bind stops at that id and throws instead
 * of returning a partly filled binding.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.talrevio.tech.voicechanger.R;

/**
 * Instances come only from bind, because the constructor is private; bind checks each looked-up
 * view for null before it calls the constructor.
 */
public final class FragmentMainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Holds a nested binding object rather than a plain view; bind builds it from the view found
   * under header_main.
   */
  @NonNull
  public final HeaderMainBinding headerMain;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewa;

  @NonNull
  public final ImageView imageViews;

  @NonNull
  public final ImageView imageViewss;

  @NonNull
  public final LinearLayout lLayout;

  /**
   * This is the same object as rootView, because bind passes in the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final LinearLayout llayout2;

  @NonNull
  public final MaterialCardView recordAudio;

  @NonNull
  public final ConstraintLayout recordlay;

  @NonNull
  public final MaterialCardView savedAudios;

  @NonNull
  public final ConstraintLayout savedlay;

  @NonNull
  public final MaterialCardView selectAudio;

  @NonNull
  public final ConstraintLayout selectaudiolay;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MaterialCardView textToAudio;

  @NonNull
  public final ConstraintLayout ttalay;

  private FragmentMainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull HeaderMainBinding headerMain,
      @NonNull ImageView imageView, @NonNull ImageView imageViewa, @NonNull ImageView imageViews,
      @NonNull ImageView imageViewss, @NonNull LinearLayout lLayout,
      @NonNull ConstraintLayout layout_2, @NonNull LinearLayout llayout2,
      @NonNull MaterialCardView recordAudio, @NonNull ConstraintLayout recordlay,
      @NonNull MaterialCardView savedAudios, @NonNull ConstraintLayout savedlay,
      @NonNull MaterialCardView selectAudio, @NonNull ConstraintLayout selectaudiolay,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull MaterialCardView textToAudio,
      @NonNull ConstraintLayout ttalay) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.headerMain = headerMain;
    this.imageView = imageView;
    this.imageViewa = imageViewa;
    this.imageViews = imageViews;
    this.imageViewss = imageViewss;
    this.lLayout = lLayout;
    this.layout_2 = layout_2;
    this.llayout2 = llayout2;
    this.recordAudio = recordAudio;
    this.recordlay = recordlay;
    this.savedAudios = savedAudios;
    this.savedlay = savedlay;
    this.selectAudio = selectAudio;
    this.selectaudiolay = selectaudiolay;
    this.shimmerLayout = shimmerLayout;
    this.textToAudio = textToAudio;
    this.ttalay = ttalay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout; on the inflate path this is the view
    // just inflated from fragment_main_screen.
    return rootView;
  }

  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout parameters on the
    // root while this method decides on attachment. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a caller-supplied view.
    return bind(root);
  }

  @NonNull
  public static FragmentMainScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks out of this labeled block past the return, with id still holding the
    // failing id. The lookups run top to bottom, so only the first missing view is ever reported.
    missingId: {
      // Each id is stored before its lookup so that the error path after the block can name it.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.header_main;
      // Fetched as a plain View because it is handed to HeaderMainBinding.bind rather than stored
      // directly.
      View headerMain = ViewBindings.findChildViewById(rootView, id);
      if (headerMain == null) {
        break missingId;
      }
      // The nested bind runs after the null check and before the later lookups, so it only ever
      // sees a non-null header view.
      HeaderMainBinding binding_headerMain = HeaderMainBinding.bind(headerMain);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewa;
      ImageView imageViewa = ViewBindings.findChildViewById(rootView, id);
      if (imageViewa == null) {
        break missingId;
      }

      id = R.id.imageViews;
      ImageView imageViews = ViewBindings.findChildViewById(rootView, id);
      if (imageViews == null) {
        break missingId;
      }

      id = R.id.imageViewss;
      ImageView imageViewss = ViewBindings.findChildViewById(rootView, id);
      if (imageViewss == null) {
        break missingId;
      }

      id = R.id.lLayout;
      LinearLayout lLayout = ViewBindings.findChildViewById(rootView, id);
      if (lLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only through
      // the root's children. A root that is not a ConstraintLayout fails here with
      // ClassCastException, before llayout2 is looked up.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.llayout2;
      LinearLayout llayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llayout2 == null) {
        break missingId;
      }

      id = R.id.recordAudio;
      MaterialCardView recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.recordlay;
      ConstraintLayout recordlay = ViewBindings.findChildViewById(rootView, id);
      if (recordlay == null) {
        break missingId;
      }

      id = R.id.savedAudios;
      MaterialCardView savedAudios = ViewBindings.findChildViewById(rootView, id);
      if (savedAudios == null) {
        break missingId;
      }

      id = R.id.savedlay;
      ConstraintLayout savedlay = ViewBindings.findChildViewById(rootView, id);
      if (savedlay == null) {
        break missingId;
      }

      id = R.id.selectAudio;
      MaterialCardView selectAudio = ViewBindings.findChildViewById(rootView, id);
      if (selectAudio == null) {
        break missingId;
      }

      id = R.id.selectaudiolay;
      ConstraintLayout selectaudiolay = ViewBindings.findChildViewById(rootView, id);
      if (selectaudiolay == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textToAudio;
      MaterialCardView textToAudio = ViewBindings.findChildViewById(rootView, id);
      if (textToAudio == null) {
        break missingId;
      }

      id = R.id.ttalay;
      ConstraintLayout ttalay = ViewBindings.findChildViewById(rootView, id);
      if (ttalay == null) {
        break missingId;
      }

      // The only exit that returns a binding, reached only when every lookup found its view.
      return new FragmentMainScreenBinding((ConstraintLayout) rootView, adFrame, binding_headerMain,
          imageView, imageViewa, imageViews, imageViewss, lLayout, layout2, llayout2, recordAudio,
          recordlay, savedAudios, savedlay, selectAudio, selectaudiolay, shimmerLayout, textToAudio,
          ttalay);
    }
    // Reached only through a break. For example, if imageViewa is absent, id still equals
    // R.id.imageViewa, and the full resource name, ending in id/imageViewa, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
