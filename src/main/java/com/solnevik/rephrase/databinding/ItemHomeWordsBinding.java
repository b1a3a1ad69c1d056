/*
 * Binds the item_home_words layout, whose root is a SwipeMenuLayout from the keyboard views
 * package. It exposes the ConstraintLayout itemViews, the ImageViews ivDelte, ivMenu and ivUpdate,
 * and the TextView tvWordsName, all found under that root. inflate builds the tree and passes its
 * root to bind. bind checks the five ids in declaration order and throws a NullPointerException
 * naming the first one that is missing.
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

import com.solnevik.keyboard.views.SwipeMenuLayout;
import com.solnevik.rephrase.R;

public final class ItemHomeWordsBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout itemViews;

  @NonNull
  public final ImageView ivDelte;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final TextView tvWordsName;

  private ItemHomeWordsBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout itemViews, @NonNull ImageView ivDelte, @NonNull ImageView ivMenu,
      @NonNull ImageView ivUpdate, @NonNull TextView tvWordsName) {
    this.rootView = rootView;
    this.itemViews = itemViews;
    this.ivDelte = ivDelte;
    this.ivMenu = ivMenu;
    this.ivUpdate = ivUpdate;
    this.tvWordsName = tvWordsName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout root, which bind needs. parent only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.item_home_words, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWordsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still held in id.
    int id;
    missingId: {
      id = R.id.itemViews;
      ConstraintLayout itemViews = ViewBindings.findChildViewById(rootView, id);
      if (itemViews == null) {
        break missingId;
      }

      id = R.id.ivDelte;
      ImageView ivDelte = ViewBindings.findChildViewById(rootView, id);
      if (ivDelte == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.tvWordsName;
      TextView tvWordsName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SwipeMenuLayout. A different root type throws
      // ClassCastException even when all five children were found.
      return new ItemHomeWordsBinding((SwipeMenuLayout) rootView, itemViews, ivDelte, ivMenu,
          ivUpdate, tvWordsName);
    }
    // Example: if only ivUpdate is missing, the block exits after three successful lookups with id
    // equal to R.id.ivUpdate, and tvWordsName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
