/*
 * Binds the header_main layout, exposing six views under its ConstraintLayout root as typed final
 * fields. The inflate overloads inflate the layout without attaching through the inflater,
 * optionally add it to a parent by hand, and pass the root to bind. bind looks up drawerButton,
 * lottieAnimationView3, noads, premium, procard and textView28 in that order. It returns an
 * instance only when all six exist, and otherwise throws NullPointerException naming the first id
 * that was absent.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class HeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drawerButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView3;

  @NonNull
  public final ImageView noads;

  @NonNull
  public final MaterialCardView premium;

  @NonNull
  public final ConstraintLayout procard;

  @NonNull
  public final TextView textView28;

  private HeaderMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView drawerButton,
      @NonNull LottieAnimationView lottieAnimationView3, @NonNull ImageView noads,
      @NonNull MaterialCardView premium, @NonNull ConstraintLayout procard,
      @NonNull TextView textView28) {
    this.rootView = rootView;
    this.drawerButton = drawerButton;
    this.lottieAnimationView3 = lottieAnimationView3;
    this.noads = noads;
    this.premium = premium;
    this.procard = procard;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the header root's layout params come from no container and nothing is
   * attached; the caller places getRoot itself.
   */
  @NonNull
  public static HeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the header root, which bind casts; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the lookups stop at the first null, a layout missing both noads and premium reports
   * only noads.
   */
  @NonNull
  public static HeaderMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drawerButton;
      ImageView drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView3;
      LottieAnimationView lottieAnimationView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView3 == null) {
        break missingId;
      }

      id = R.id.noads;
      ImageView noads = ViewBindings.findChildViewById(rootView, id);
      if (noads == null) {
        break missingId;
      }

      id = R.id.premium;
      MaterialCardView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.procard;
      ConstraintLayout procard = ViewBindings.findChildViewById(rootView, id);
      if (procard == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // Each looked-up view has been checked for null above; the root is only cast, so a root of
      // another type throws ClassCastException here.
      return new HeaderMainBinding((ConstraintLayout) rootView, drawerButton, lottieAnimationView3,
          noads, premium, procard, textView28);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
