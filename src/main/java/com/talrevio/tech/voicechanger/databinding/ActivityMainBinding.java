/*
 * Binds the children of the activity_main layout to typed fields and checks that every required
 * one exists. inflate builds the view tree, attaches it to parent only on request, then hands the
 * root to bind. bind looks up each child by id in a fixed order. It either returns a binding that
 * holds all ten children or throws a NullPointerException naming the first id it could not find.
 * The root must itself be a DrawerLayout, because bind casts it without a check.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevio.tech.voicechanger.R;

/**
 * Binding for activity_main: the drawer root, its nav host and the drawer rows MainActivity wires.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this field; drawerLayout below holds the same object, since bind passes the
   * root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout becomepro;

  @NonNull
  public final ConstraintLayout customerSupport;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ConstraintLayout policies;

  @NonNull
  public final ConstraintLayout rating;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ConstraintLayout shareApp;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has found its
   * view; no field is ever null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout becomepro,
      @NonNull ConstraintLayout customerSupport,
      @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imageView16,
      @NonNull ImageView imageView28,
      @NonNull ImageView imageView30,
      @NonNull ImageView imageView31,
      @NonNull ConstraintLayout policies,
      @NonNull ConstraintLayout rating,
      @NonNull ImageView share,
      @NonNull ConstraintLayout shareApp) {
    this.rootView = rootView;
    this.becomepro = becomepro;
    this.customerSupport = customerSupport;
    this.drawerLayout = drawerLayout;
    this.imageView16 = imageView16;
    this.imageView28 = imageView28;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.policies = policies;
    this.rating = rating;
    this.share = share;
    this.shareApp = shareApp;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When parent is given, it still supplies layout
    // params, and addView below does the attaching, so bind receives the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A call with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a lookup breaks out, the message below names the exact
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it; falling through
    // to the end means every view was found.
    missingId: {
      id = R.id.becomepro;
      ConstraintLayout becomepro = ViewBindings.findChildViewById(rootView, id);
      if (becomepro == null) {
        break missingId;
      }

      id = R.id.customerSupport;
      ConstraintLayout customerSupport = ViewBindings.findChildViewById(rootView, id);
      if (customerSupport == null) {
        break missingId;
      }

      // The root doubles as the drawerLayout field; a root of another type fails with a
      // ClassCastException, not the missing-id message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.policies;
      ConstraintLayout policies = ViewBindings.findChildViewById(rootView, id);
      if (policies == null) {
        break missingId;
      }

      id = R.id.rating;
      ConstraintLayout rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareApp;
      ConstraintLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeeded.
      return new ActivityMainBinding((DrawerLayout) rootView, becomepro, customerSupport, drawerLayout, imageView16, imageView28, imageView30, imageView31, policies, rating, share, shareApp);
    }
    // getResourceName gives the package, type and entry name, so a missing rating row is reported
    // as "Missing required view with ID: com.talrevio.tech.voicechanger:id/rating".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
