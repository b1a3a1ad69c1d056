/*
 * Holds typed references to the views of the item_wheel_words layout: a ConstraintLayout root with
 * an ImageView ivMenu and a TextView tvWordsName. Both inflate overloads pass the new view tree to
 * bind. bind looks up each child by id and either builds the holder or throws with the name of the
 * first id it could not find, so callers get either every field filled or no object at all.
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

public final class ItemWheelWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvWordsName;

  private ItemWheelWordsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull TextView tvWordsName) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.tvWordsName = tvWordsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent supply layout params but keeps
    // the layout root as the returned view. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wheel_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelWordsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so leaving this block early carries the failing id to
    // the message below; for example, a missing tvWordsName leaves id equal to R.id.tvWordsName.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tvWordsName;
      TextView tvWordsName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsName == null) {
        break missingId;
      }

      return new ItemWheelWordsBinding((ConstraintLayout) rootView, ivMenu, tvWordsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
