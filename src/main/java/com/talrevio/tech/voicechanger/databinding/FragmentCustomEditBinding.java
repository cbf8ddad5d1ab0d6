/*
 * Binds the fragment_custom_edit layout, holding twenty-three child views as public final fields:
 * seven Material Slider controls, fourteen text views, one Button and one ProgressBar. inflate
 * builds the view tree and hands its root to bind, which looks up each child in a fixed order and
 * stops at the first one that is absent. Only when every lookup succeeds does bind call the
 * private constructor, so a returned binding never has a null field. Many fields share a type, so
 * the order of names in bind's final call must line up with the constructor's parameter list.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.talrevio.tech.voicechanger.R;

public final class FragmentCustomEditBinding implements ViewBinding {
  /**
   * Private and set once; getRoot returns it as the view the caller places into a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TempoRate;

  @NonNull
  public final Button addEffect;

  @NonNull
  public final TextView ddsefredf;

  @NonNull
  public final TextView delay;

  @NonNull
  public final TextView devccay;

  @NonNull
  public final TextView devdccay;

  @NonNull
  public final TextView ds;

  @NonNull
  public final TextView dsf;

  @NonNull
  public final TextView dsfdf;

  @NonNull
  public final TextView dsff;

  @NonNull
  public final TextView dsfrdf;

  @NonNull
  public final TextView dsfredf;

  @NonNull
  public final TextView panning;

  @NonNull
  public final ProgressBar progress;

  /**
   * Slider fields are the Material component; each is filled by a typed lookup in bind, so a view
   * with the matching ID of another type fails there with ClassCastException.
   */
  @NonNull
  public final Slider seekBarGain;

  @NonNull
  public final Slider seekBarbnadwidth;

  @NonNull
  public final Slider seekBardecay;

  @NonNull
  public final Slider seekBardelay;

  @NonNull
  public final Slider seekBarpanning;

  @NonNull
  public final Slider seekBartempoPitch;

  @NonNull
  public final Slider seekBartemporate;

  @NonNull
  public final TextView tempoPitch;

  @NonNull
  public final TextView textViewPercentage;

  /**
   * Private, so bind is the only source of instances. Fourteen parameters are TextView and seven
   * are Slider, so swapping two of them in bind's call would still compile but store the wrong
   * view in a field.
   */
  private FragmentCustomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TempoRate, @NonNull Button addEffect, @NonNull TextView ddsefredf,
      @NonNull TextView delay, @NonNull TextView devccay, @NonNull TextView devdccay,
      @NonNull TextView ds, @NonNull TextView dsf, @NonNull TextView dsfdf,
      @NonNull TextView dsff, @NonNull TextView dsfrdf, @NonNull TextView dsfredf,
      @NonNull TextView panning, @NonNull ProgressBar progress, @NonNull Slider seekBarGain,
      @NonNull Slider seekBarbnadwidth, @NonNull Slider seekBardecay, @NonNull Slider seekBardelay,
      @NonNull Slider seekBarpanning, @NonNull Slider seekBartempoPitch,
      @NonNull Slider seekBartemporate, @NonNull TextView tempoPitch,
      @NonNull TextView textViewPercentage) {
    this.rootView = rootView;
    this.TempoRate = TempoRate;
    this.addEffect = addEffect;
    this.ddsefredf = ddsefredf;
    this.delay = delay;
    this.devccay = devccay;
    this.devdccay = devdccay;
    this.ds = ds;
    this.dsf = dsf;
    this.dsfdf = dsfdf;
    this.dsff = dsff;
    this.dsfrdf = dsfrdf;
    this.dsfredf = dsfredf;
    this.panning = panning;
    this.progress = progress;
    this.seekBarGain = seekBarGain;
    this.seekBarbnadwidth = seekBarbnadwidth;
    this.seekBardecay = seekBardecay;
    this.seekBardelay = seekBardelay;
    this.seekBarpanning = seekBarpanning;
    this.seekBartempoPitch = seekBartempoPitch;
    this.seekBartemporate = seekBartemporate;
    this.tempoPitch = tempoPitch;
    this.textViewPercentage = textViewPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent; the root is
    // then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failed lookup one exit, with id still holding the ID being
    // checked. Lookups run in field order, so if both TempoRate and textViewPercentage are absent,
    // TempoRate is the one reported.
    missingId: {
      id = R.id.TempoRate;
      TextView TempoRate = ViewBindings.findChildViewById(rootView, id);
      if (TempoRate == null) {
        break missingId;
      }

      id = R.id.addEffect;
      Button addEffect = ViewBindings.findChildViewById(rootView, id);
      if (addEffect == null) {
        break missingId;
      }

      id = R.id.ddsefredf;
      TextView ddsefredf = ViewBindings.findChildViewById(rootView, id);
      if (ddsefredf == null) {
        break missingId;
      }

      id = R.id.delay;
      TextView delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.devccay;
      TextView devccay = ViewBindings.findChildViewById(rootView, id);
      if (devccay == null) {
        break missingId;
      }

      id = R.id.devdccay;
      TextView devdccay = ViewBindings.findChildViewById(rootView, id);
      if (devdccay == null) {
        break missingId;
      }

      id = R.id.ds;
      TextView ds = ViewBindings.findChildViewById(rootView, id);
      if (ds == null) {
        break missingId;
      }

      id = R.id.dsf;
      TextView dsf = ViewBindings.findChildViewById(rootView, id);
      if (dsf == null) {
        break missingId;
      }

      id = R.id.dsfdf;
      TextView dsfdf = ViewBindings.findChildViewById(rootView, id);
      if (dsfdf == null) {
        break missingId;
      }

      id = R.id.dsff;
      TextView dsff = ViewBindings.findChildViewById(rootView, id);
      if (dsff == null) {
        break missingId;
      }

      id = R.id.dsfrdf;
      TextView dsfrdf = ViewBindings.findChildViewById(rootView, id);
      if (dsfrdf == null) {
        break missingId;
      }

      id = R.id.dsfredf;
      TextView dsfredf = ViewBindings.findChildViewById(rootView, id);
      if (dsfredf == null) {
        break missingId;
      }

      id = R.id.panning;
      TextView panning = ViewBindings.findChildViewById(rootView, id);
      if (panning == null) {
        break missingId;
      }

      // The only ProgressBar; like every other child it is required, so a layout without it fails
      // bind before any slider is looked up.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The seven Slider lookups run back to back; a missing one throws the missing-view error
      // naming that slider's ID, and the text views after them are not checked.
      id = R.id.seekBarGain;
      Slider seekBarGain = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGain == null) {
        break missingId;
      }

      id = R.id.seekBarbnadwidth;
      Slider seekBarbnadwidth = ViewBindings.findChildViewById(rootView, id);
      if (seekBarbnadwidth == null) {
        break missingId;
      }

      id = R.id.seekBardecay;
      Slider seekBardecay = ViewBindings.findChildViewById(rootView, id);
      if (seekBardecay == null) {
        break missingId;
      }

      id = R.id.seekBardelay;
      Slider seekBardelay = ViewBindings.findChildViewById(rootView, id);
      if (seekBardelay == null) {
        break missingId;
      }

      id = R.id.seekBarpanning;
      Slider seekBarpanning = ViewBindings.findChildViewById(rootView, id);
      if (seekBarpanning == null) {
        break missingId;
      }

      id = R.id.seekBartempoPitch;
      Slider seekBartempoPitch = ViewBindings.findChildViewById(rootView, id);
      if (seekBartempoPitch == null) {
        break missingId;
      }

      id = R.id.seekBartemporate;
      Slider seekBartemporate = ViewBindings.findChildViewById(rootView, id);
      if (seekBartemporate == null) {
        break missingId;
      }

      id = R.id.tempoPitch;
      TextView tempoPitch = ViewBindings.findChildViewById(rootView, id);
      if (tempoPitch == null) {
        break missingId;
      }

      id = R.id.textViewPercentage;
      TextView textViewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercentage == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned views; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCustomEditBinding((ConstraintLayout) rootView, TempoRate, addEffect,
          ddsefredf, delay, devccay, devdccay, ds, dsf, dsfdf, dsff, dsfrdf, dsfredf, panning,
          progress, seekBarGain, seekBarbnadwidth, seekBardecay, seekBardelay, seekBarpanning,
          seekBartempoPitch, seekBartemporate, tempoPitch, textViewPercentage);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name, so the
    // message identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
