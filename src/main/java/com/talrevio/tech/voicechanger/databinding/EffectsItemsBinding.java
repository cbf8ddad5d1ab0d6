/*
 * Wraps an inflated effects_items layout and holds typed references to six of its child views, so
 * callers reach them as fields instead of repeating ID lookups. Both inflate overloads inflate the
 * layout and hand its root to bind, which resolves each child once. bind can also be called
 * directly on a root that already exists. An instance is built only when every listed child is
 * found and the root is a ConstraintLayout, so no public field holds null.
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
import com.google.android.material.card.MaterialCardView;
import com.talrevio.tech.voicechanger.R;

public final class EffectsItemsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageEffect;

  @NonNull
  public final ImageView isPremium;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvTitle;

  private EffectsItemsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull FrameLayout frame, @NonNull ImageView imageEffect, @NonNull ImageView isPremium,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.frame = frame;
    this.imageEffect = imageEffect;
    this.isPremium = isPremium;
    this.lottieAnimationView = lottieAnimationView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs, while the parent still supplies layout parameters. Attaching
    // is done by hand afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.effects_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectsItemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imageEffect;
      ImageView imageEffect = ViewBindings.findChildViewById(rootView, id);
      if (imageEffect == null) {
        break missingId;
      }

      id = R.id.isPremium;
      ImageView isPremium = ViewBindings.findChildViewById(rootView, id);
      if (isPremium == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new EffectsItemsBinding((ConstraintLayout) rootView, card, frame, imageEffect,
          isPremium, lottieAnimationView, tvTitle);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
