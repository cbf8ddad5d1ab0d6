/*
 * Binds the fragment_premium layout's views to typed final fields. inflate builds the view tree
 * and delegates to bind. bind looks up each required child by id in a fixed order, reuses the root
 * as mainLayout, and passes everything to the private constructor. A missing child makes bind
 * throw with that view's resource name instead of returning a binding.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevio.tech.voicechanger.R;

public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView licenseAgreement;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * This is the same object as rootView, because bind passes in the cast root rather than a
   * looked-up child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatButton premiumBtn;

  @NonNull
  public final TextView pricingText;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView restoreAccess;

  @NonNull
  public final LinearLayout textView6;

  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueText, @NonNull ImageView exit, @NonNull ImageView imageView10,
      @NonNull TextView licenseAgreement, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout mainLayout, @NonNull AppCompatButton premiumBtn,
      @NonNull TextView pricingText, @NonNull TextView privacyPolicy,
      @NonNull TextView restoreAccess, @NonNull LinearLayout textView6) {
    this.rootView = rootView;
    this.continueText = continueText;
    this.exit = exit;
    this.imageView10 = imageView10;
    this.licenseAgreement = licenseAgreement;
    this.linearLayout2 = linearLayout2;
    this.mainLayout = mainLayout;
    this.premiumBtn = premiumBtn;
    this.pricingText = pricingText;
    this.privacyPolicy = privacyPolicy;
    this.restoreAccess = restoreAccess;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, which is the view inflated from fragment_premium when the
    // inflate path is used.
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView applies the parent's layout parameters without
    // letting the inflater attach the view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Every failed lookup breaks past the return to the shared error code below. Checks run from
    // continue_text to textView6, so only the first missing view is reported.
    missingId: {
      id = R.id.continue_text;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.license_agreement;
      TextView licenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (licenseAgreement == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is cast instead of being found through findChildViewById, which searches only
      // children. A non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.premiumBtn;
      AppCompatButton premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      id = R.id.pricingText;
      TextView pricingText = ViewBindings.findChildViewById(rootView, id);
      if (pricingText == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.restore_access;
      TextView restoreAccess = ViewBindings.findChildViewById(rootView, id);
      if (restoreAccess == null) {
        break missingId;
      }

      id = R.id.textView6;
      LinearLayout textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, continueText, exit, imageView10,
          licenseAgreement, linearLayout2, mainLayout, premiumBtn, pricingText, privacyPolicy,
          restoreAccess, textView6);
    }
    // id still holds the id that failed. For example, with continue_text present but exit missing,
    // it equals R.id.exit, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
