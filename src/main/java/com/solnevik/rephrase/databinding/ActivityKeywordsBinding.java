/*
 * Binds the inflated activity_keywords tree to typed references: the root plus an ImageView, a
 * NestedScrollView, a RecyclerView and a TextView. Both inflate overloads end in bind, and bind
 * also works on a view that already exists. It performs each lookup once and throws on the first
 * one that fails.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

/**
 * Binds the views of R.layout.activity_keywords, the keyword list page. Every field is non-null
 * once bind returns, because bind throws rather than leave a field unset.
 */
public final class ActivityKeywordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddWords;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RecyclerView rvKeyboardwords;

  @NonNull
  public final TextView tvTitle;

  private ActivityKeywordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddWords, @NonNull NestedScrollView nestedView,
      @NonNull RecyclerView rvKeyboardwords, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddWords = ivAddWords;
    this.nestedView = nestedView;
    this.rvKeyboardwords = rvKeyboardwords;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies LayoutParams,
    // and the call returns the inflated layout rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_keywords, parent, false);
    // Attaching happens after inflation; a null parent with attachToParent true ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeywordsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in the order ivAddWords, nestedView, rvKeyboardwords, tvTitle. The first
      // null stops the search, so the later views are not looked up.
      id = R.id.ivAddWords;
      ImageView ivAddWords = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWords == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.rvKeyboardwords;
      RecyclerView rvKeyboardwords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyboardwords == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Getting here means all four lookups succeeded; the root is cast to ConstraintLayout, not
      // checked.
      return new ActivityKeywordsBinding((ConstraintLayout) rootView, ivAddWords, nestedView,
          rvKeyboardwords, tvTitle);
    }
    // For example, without tvTitle in the layout, id equals R.id.tvTitle and the message ends in
    // that view's resource name, ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
