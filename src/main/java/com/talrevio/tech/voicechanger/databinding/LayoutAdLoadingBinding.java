/*
 * Binds the layout_ad_loading layout, exposing a CardView, a ProgressBar and a TextView found
 * under its ConstraintLayout root. The inflate overloads inflate the layout unattached, optionally
 * add it to a parent, and hand the root to bind. bind looks the three ids up in order and throws
 * NullPointerException naming the first one absent.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevio.tech.voicechanger.R;

public final class LayoutAdLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBar progressBars;

  /**
   * Shares the textView4 id name with FragmentVoicesBinding, but bind searches only under this
   * layout's root, so each binding finds the view in its own tree.
   */
  @NonNull
  public final TextView textView4;

  private LayoutAdLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ProgressBar progressBars, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.progressBars = progressBars;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not the parent, which is
    // what bind expects; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.progressBars;
      ProgressBar progressBars = ViewBindings.findChildViewById(rootView, id);
      if (progressBars == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Only reached once all three lookups succeeded; the root is cast rather than looked up, so
      // a root of another type throws ClassCastException here.
      return new LayoutAdLoadingBinding((ConstraintLayout) rootView, cardView, progressBars,
          textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
