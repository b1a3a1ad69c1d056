/*
 * Gives typed access to the views of the dialog_search_langguage layout. Inflation always goes
 * through bind, which resolves every required child by id from the root before the private
 * constructor runs. A returned binding therefore never holds a null field, and a layout lacking
 * any of these children raises an exception instead of yielding a partial binding.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.core.widget.StateBarLayout;
import com.solnevik.rephrase.R;

public final class DialogSearchLangguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as StateBarLayout, so the view found under clTop must be of that class or a subclass;
   * otherwise the generic lookup fails with a ClassCastException in bind.
   */
  @NonNull
  public final StateBarLayout clTop;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final RecyclerView rvBuild;

  private DialogSearchLangguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateBarLayout clTop, @NonNull EditText etSearch, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeftBack, @NonNull RecyclerView rvBuild) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivLeftBack = ivLeftBack;
    this.rvBuild = rvBuild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchLangguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchLangguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater create layout
    // parameters suited to parent without adding the view. The addView below attaches it only when
    // asked to.
    View root = inflater.inflate(R.layout.dialog_search_langguage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchLangguageBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so breaking out leaves id set to the view that
    // was not found, and the code after the block can name it.
    missingId: {
      id = R.id.clTop;
      StateBarLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeftBack;
      ImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.rvBuild;
      RecyclerView rvBuild = ViewBindings.findChildViewById(rootView, id);
      if (rvBuild == null) {
        break missingId;
      }

      return new DialogSearchLangguageBinding((ConstraintLayout) rootView, clTop, etSearch, ivClose,
          ivLeftBack, rvBuild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
