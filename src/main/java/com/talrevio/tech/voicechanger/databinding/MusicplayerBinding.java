/*
 * Binds the musicplayer layout, giving typed access to eight views under its ConstraintLayout
 * root, including a ShapeableImageView, a LottieAnimationView and a CustomSeekBar. Either inflate
 * overload inflates the layout without letting the inflater attach it, adds it to a parent by hand
 * when asked, and passes the root to bind. bind looks up cardMain, constraintLayout3, fileName,
 * imageView2, img2, lottieAnimationView, playPause and seekBar in that order. It constructs the
 * binding only when every one exists, and otherwise throws NullPointerException with the first
 * missing resource name.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.talrevio.tech.voicechanger.R;
import com.talrevio.tech.voicechanger.presentation.views.CustomSeekBar;

public final class MusicplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ShapeableImageView img2;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final CustomSeekBar seekBar;

  private MusicplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardMain, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView fileName, @NonNull ImageView imageView2, @NonNull ShapeableImageView img2,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView playPause,
      @NonNull CustomSeekBar seekBar) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.constraintLayout3 = constraintLayout3;
    this.fileName = fileName;
    this.imageView2 = imageView2;
    this.img2 = img2;
    this.lottieAnimationView = lottieAnimationView;
    this.playPause = playPause;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against a container; the caller adds getRoot itself.
   */
  @NonNull
  public static MusicplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the musicplayer root that bind needs; when
    // attachToParent is true the root is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.musicplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is assigned to its declared field type, so a view that has the right id
   * but another class throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static MusicplayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardMain;
      MaterialCardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // Last lookup; seekBar is typed as CustomSeekBar, so a plain SeekBar under this id fails
      // with ClassCastException here rather than a missing-view error.
      id = R.id.seekBar;
      CustomSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new MusicplayerBinding((ConstraintLayout) rootView, cardMain, constraintLayout3,
          fileName, imageView2, img2, lottieAnimationView, playPause, seekBar);
    }
    // id holds the last value assigned before the break, which is always the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
