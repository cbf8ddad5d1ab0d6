/*
 * Wraps the fragment_voices layout so callers reach its child views through typed final fields
 * instead of repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind resolves each required id under the root in a fixed order and binds the nested header
 * through HeaderVoicesBinding. It builds the instance only when every lookup succeeded, and
 * otherwise throws naming the first id it could not find. Once built, the object holds no other
 * state, and its fields keep pointing at the same views.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.talrevio.tech.voicechanger.R;
import com.talrevio.tech.voicechanger.presentation.views.CustomSeekBar;

/**
 * Implements ViewBinding, so getRoot is the single view a host attaches or shows, while the public
 * fields give direct access to the children found under it.
 */
public final class FragmentVoicesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to ConstraintLayout, and mainLay below refers to this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView currentDuration;

  @NonNull
  public final TextView effectName;

  /**
   * Nested binding for the included header, built by HeaderVoicesBinding.bind on the view with id
   * header, so its backBtn and download are reached as header.backBtn and header.download.
   */
  @NonNull
  public final HeaderVoicesBinding header;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView innerImage;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView pitchPercentage;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ConstraintLayout proggress;

  @NonNull
  public final RecyclerView recyclerViewEffects;

  @NonNull
  public final MaterialCardView roundCardView;

  @NonNull
  public final CustomSeekBar seekBarmusic;

  @NonNull
  public final Slider seekBartemporate;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View underlineVoice;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView voiceEffect;

  /**
   * Private, so instances only come from bind, which has already checked every looked-up argument
   * for null.
   */
  private FragmentVoicesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull RelativeLayout adLayout, @NonNull TextView currentDuration,
      @NonNull TextView effectName, @NonNull HeaderVoicesBinding header,
      @NonNull ImageView imageView2, @NonNull ImageView innerImage,
      @NonNull LottieAnimationView lottieAnimationView2, @NonNull ConstraintLayout mainLay,
      @NonNull ConstraintLayout mainLayout, @NonNull View overlayView,
      @NonNull TextView pitchPercentage, @NonNull ImageView playPause,
      @NonNull ConstraintLayout proggress, @NonNull RecyclerView recyclerViewEffects,
      @NonNull MaterialCardView roundCardView, @NonNull CustomSeekBar seekBarmusic,
      @NonNull Slider seekBartemporate, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull View underlineVoice,
      @NonNull View view3, @NonNull TextView voiceEffect) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adLayout = adLayout;
    this.currentDuration = currentDuration;
    this.effectName = effectName;
    this.header = header;
    this.imageView2 = imageView2;
    this.innerImage = innerImage;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.mainLay = mainLay;
    this.mainLayout = mainLayout;
    this.overlayView = overlayView;
    this.pitchPercentage = pitchPercentage;
    this.playPause = playPause;
    this.proggress = proggress;
    this.recyclerViewEffects = recyclerViewEffects;
    this.roundCardView = roundCardView;
    this.seekBarmusic = seekBarmusic;
    this.seekBartemporate = seekBartemporate;
    this.shimmerLayout = shimmerLayout;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.underlineVoice = underlineVoice;
    this.view3 = view3;
    this.voiceEffect = voiceEffect;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout rather than the View the interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against a container
   * and nothing is attached; the caller adds getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentVoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attachToRoot is always false, so inflate returns the layout's own root that bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_voices, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // no-parent overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding every required id, or a cast fails or a lookup
   * misses. Lookups run in field order, and id is set before each one so the code after the block
   * knows which one failed.
   */
  @NonNull
  public static FragmentVoicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.currentDuration;
      TextView currentDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentDuration == null) {
        break missingId;
      }

      id = R.id.effectName;
      TextView effectName = ViewBindings.findChildViewById(rootView, id);
      if (effectName == null) {
        break missingId;
      }

      // header is looked up as a plain View because its children are bound by a separate class.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here means a missing backBtn or download inside it throws from
      // HeaderVoicesBinding.bind with that inner id, before later lookups such as imageView2 run.
      HeaderVoicesBinding binding_header = HeaderVoicesBinding.bind(header);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.innerImage;
      ImageView innerImage = ViewBindings.findChildViewById(rootView, id);
      if (innerImage == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      // The only field with no lookup and no id assignment, so it is never named in the
      // missing-view message; a root that is not a ConstraintLayout throws ClassCastException
      // here, after the earlier lookups succeeded.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pitchPercentage;
      TextView pitchPercentage = ViewBindings.findChildViewById(rootView, id);
      if (pitchPercentage == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.proggress;
      ConstraintLayout proggress = ViewBindings.findChildViewById(rootView, id);
      if (proggress == null) {
        break missingId;
      }

      id = R.id.recyclerViewEffects;
      RecyclerView recyclerViewEffects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEffects == null) {
        break missingId;
      }

      id = R.id.roundCardView;
      MaterialCardView roundCardView = ViewBindings.findChildViewById(rootView, id);
      if (roundCardView == null) {
        break missingId;
      }

      id = R.id.seekBarmusic;
      CustomSeekBar seekBarmusic = ViewBindings.findChildViewById(rootView, id);
      if (seekBarmusic == null) {
        break missingId;
      }

      id = R.id.seekBartemporate;
      Slider seekBartemporate = ViewBindings.findChildViewById(rootView, id);
      if (seekBartemporate == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.underlineVoice;
      View underlineVoice = ViewBindings.findChildViewById(rootView, id);
      if (underlineVoice == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.voiceEffect;
      TextView voiceEffect = ViewBindings.findChildViewById(rootView, id);
      if (voiceEffect == null) {
        break missingId;
      }

      // Reached only after all twenty-three id lookups returned non-null; the arguments follow the
      // constructor's parameter order, and rootView and mainLay are the same object.
      return new FragmentVoicesBinding((ConstraintLayout) rootView, adFrame, adLayout,
          currentDuration, effectName, binding_header, imageView2, innerImage,
          lottieAnimationView2, mainLay, mainLayout, overlayView, pitchPercentage, playPause,
          proggress, recyclerViewEffects, roundCardView, seekBarmusic, seekBartemporate,
          shimmerLayout, textView4, textView6, underlineVoice, view3, voiceEffect);
    }
    // id still holds the failed lookup's id, so the message names a full resource name such as
    // "com.talrevio.tech.voicechanger:id/playPause".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; fixing it and binding again can surface the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
