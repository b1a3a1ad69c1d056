/*
 * Binds the item_chat_emaill layout, whose root is a ConstraintLayout, to typed references for a
 * CopyImageView, two ImageViews, a ProgressBar and a TextView. Either inflate overload passes the
 * inflated tree to bind. bind finds each child by id in the order the fields are declared. It
 * returns a fully populated holder, or throws an exception that names the first id it could not
 * find.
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

public final class ItemChatEmaillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CopyImageView ivCopy;

  @NonNull
  public final ImageView ivEmailTip;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ProgressBar tvLoading;

  @NonNull
  public final TextView tvSend;

  private ItemChatEmaillBinding(@NonNull ConstraintLayout rootView, @NonNull CopyImageView ivCopy,
      @NonNull ImageView ivEmailTip, @NonNull ImageView ivRefresh, @NonNull ProgressBar tvLoading,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivEmailTip = ivEmailTip;
    this.ivRefresh = ivRefresh;
    this.tvLoading = tvLoading;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmaillBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, and its layout_ attributes go unused, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmaillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies the root's layout
    // params. Attaching happens via addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_chat_emaill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmaillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ivCopy;
      CopyImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // Worked case: with ivCopy found but ivEmailTip and ivRefresh both missing, the break
      // happens with id equal to R.id.ivEmailTip, so ivRefresh goes unreported.
      id = R.id.ivEmailTip;
      ImageView ivEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailTip == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout. It runs only after all five
      // children were found, so a wrong root type surfaces as a ClassCastException rather than as
      // a missing-view error.
      return new ItemChatEmaillBinding((ConstraintLayout) rootView, ivCopy, ivEmailTip, ivRefresh,
          tvLoading, tvSend);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
