/*
 * Binds the header_texttoaudio layout, giving typed access to its backBtn view and its download
 * image. The inflate overloads inflate the layout unattached, optionally add it to a parent, and
 * pass the root to bind. bind requires both ids in that order and throws NullPointerException
 * naming the first one not found.
 */
package com.talrevio.tech.voicechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevio.tech.voicechanger.R;

public final class HeaderTexttoaudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backBtn;

  @NonNull
  public final ImageView download;

  private HeaderTexttoaudioBinding(@NonNull ConstraintLayout rootView, @NonNull View backBtn,
      @NonNull ImageView download) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.download = download;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTexttoaudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTexttoaudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the header root that bind casts to
    // ConstraintLayout; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_texttoaudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTexttoaudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Reached only when backBtn exists, so when both views are absent the message names backBtn,
      // not download.
      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      return new HeaderTexttoaudioBinding((ConstraintLayout) rootView, backBtn, download);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
