/*
 * Binds the item_go_preium layout: the ImageView ivMenu and two TextViews found under the root,
 * plus llPrium, which is the root ConstraintLayout itself. inflate creates the tree and passes its
 * root to bind. bind checks ivMenu, tvPremium and tvWordsName in that order and stops at the first
 * one that is missing.
 */
package com.solnevik.rephrase.databinding;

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

import com.solnevik.rephrase.R;

public final class ItemGoPreiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  /**
   * This is the same object as rootView, so anything set through llPrium, such as a listener or
   * background, applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout llPrium;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvWordsName;

  private ItemGoPreiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ConstraintLayout llPrium, @NonNull TextView tvPremium,
      @NonNull TextView tvWordsName) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.llPrium = llPrium;
    this.tvPremium = tvPremium;
    this.tvWordsName = tvWordsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoPreiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoPreiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets matching layout params. Attaching happens separately
    // below, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_go_preium, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoPreiumBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still held in id.
    int id;
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // llPrium is not looked up: it is rootView cast, so it can never be missing and needs no
      // null check.
      ConstraintLayout llPrium = (ConstraintLayout) rootView;

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvWordsName;
      TextView tvWordsName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsName == null) {
        break missingId;
      }

      return new ItemGoPreiumBinding((ConstraintLayout) rootView, ivMenu, llPrium, tvPremium,
          tvWordsName);
    }
    // Example: if tvPremium is absent, ivMenu has already been found, id still holds
    // R.id.tvPremium, and tvWordsName is never searched. The message then ends with tvPremium's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
