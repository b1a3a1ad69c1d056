/*
 * Binds the item_action_other_normal layout, whose root is a ConstraintLayout, to typed references
 * for five child views: a CopyImageView, an ImageView, a ProgressBar, a TextView and a plain View.
 * Both inflate overloads end in bind. bind looks up each required child by id and then either
 * builds the holder or throws an exception that names the first view it could not find. Callers
 * read the public final fields directly, and getRoot returns the top-level view to place in a
 * container.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.keyboard.views.CopyImageView;
import com.solnevik.rephrase.R;

public final class ItemActionOtherNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CopyImageView ivCopy;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ProgressBar tvLoading;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewLine;

  private ItemActionOtherNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CopyImageView ivCopy, @NonNull ImageView ivRefresh, @NonNull ProgressBar tvLoading,
      @NonNull TextView tvSend, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivRefresh = ivRefresh;
    this.tvLoading = tvLoading;
    this.tvSend = tvSend;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionOtherNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionOtherNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params for the root.
    // Any attaching happens in the explicit addView below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_action_other_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionOtherNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ivCopy;
      // Worked case: if ivCopy and ivRefresh are found but tvLoading and tvSend are both absent,
      // id still holds R.id.tvLoading at the break, so only tvLoading is named.
      CopyImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      ProgressBar tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, even after every child was found.
      return new ItemActionOtherNormalBinding((ConstraintLayout) rootView, ivCopy, ivRefresh,
          tvLoading, tvSend, viewLine);
    }
    // getResourceName yields the full package:type/entry name, so the message ends in something
    // like id/tvLoading rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
