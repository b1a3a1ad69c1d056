/*
 * Binds the item_chat_other_normal layout, whose root is a ConstraintLayout, to typed references
 * for a CopyImageView, an ImageView, a ProgressBar and a TextView. The inflate overloads hand the
 * inflated tree to bind. bind resolves all four children by id, so the holder is only built when
 * none are missing. Otherwise it throws, naming the first id not found.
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

public final class ItemChatOtherNormalBinding implements ViewBinding {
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

  private ItemChatOtherNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CopyImageView ivCopy, @NonNull ImageView ivRefresh, @NonNull ProgressBar tvLoading,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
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
  public static ItemChatOtherNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and ignores its layout_ attributes, so the caller
    // adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOtherNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes the root's layout
    // params. The addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_other_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOtherNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ivCopy;
      CopyImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // Worked case: if ivRefresh and tvSend are both absent, the walk stops here with id set to
      // R.id.ivRefresh, so the message names ivRefresh only.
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

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException is
      // thrown after every lookup has succeeded.
      return new ItemChatOtherNormalBinding((ConstraintLayout) rootView, ivCopy, ivRefresh,
          tvLoading, tvSend);
    }
    // Turns the numeric id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
