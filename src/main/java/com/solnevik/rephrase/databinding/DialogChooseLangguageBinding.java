/*
 * Binds the dialog_choose_langguage layout to typed fields: a ConstraintLayout root plus five
 * required children. These are a StateBarLayout, two ImageViews, a RecyclerView and a TextView.
 * The two inflate overloads build the tree and hand it to bind, which finds each child by ID and
 * throws on the first one absent. The fields are set once and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.core.widget.StateBarLayout;
import com.solnevik.rephrase.R;

/**
 * Instances exist only through bind, because the constructor is private. Every public field is a
 * view that bind has confirmed non-null.
 */
public final class DialogChooseLangguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as StateBarLayout, the same widget type other bindings here reach through title_group,
   * but found under its own ID, clTop.
   */
  @NonNull
  public final StateBarLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvBuild;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseLangguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateBarLayout clTop, @NonNull ImageView ivClose, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvBuild, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.rvBuild = rvBuild;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLangguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLangguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout parameters for the root without attaching
    // it.
    View root = inflater.inflate(R.layout.dialog_choose_langguage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLangguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order clTop, ivClose, ivSearch, rvBuild, tvTitle. Example: if both
    // ivSearch and tvTitle are absent, the third lookup breaks out first, so only ivSearch is
    // named.
    missingId: {
      id = R.id.clTop;
      // Only the subtrees of rootView's direct children are searched. If two children both hold
      // clTop, the one earlier in child order is taken.
      StateBarLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvBuild;
      RecyclerView rvBuild = ViewBindings.findChildViewById(rootView, id);
      if (rvBuild == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all five lookups succeed. Another root
      // type then fails with ClassCastException.
      return new DialogChooseLangguageBinding((ConstraintLayout) rootView, clTop, ivClose, ivSearch,
          rvBuild, tvTitle);
    }
    // id always holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
