/*
 * Binds the item_chat_translate layout, whose root is a ConstraintLayout, to twelve typed child
 * references: a nested ConstraintLayout, two CopyImageViews, an ImageView, a ProgressBar, five
 * TextViews and two plain Views. The inflate overloads pass the inflated tree to bind. bind checks
 * the twelve ids one after another and constructs the holder only when every one resolves. On the
 * first miss it throws a NullPointerException that names that id.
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

public final class ItemChatTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CopyImageView ivResultCopy;

  @NonNull
  public final CopyImageView ivSendCopy;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final ProgressBar tvLoading;

  @NonNull
  public final TextView tvPy;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultExplain;

  @NonNull
  public final TextView tvResultPy;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private ItemChatTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull CopyImageView ivResultCopy,
      @NonNull CopyImageView ivSendCopy, @NonNull ImageView ivTranslate,
      @NonNull ProgressBar tvLoading, @NonNull TextView tvPy, @NonNull TextView tvResult,
      @NonNull TextView tvResultExplain, @NonNull TextView tvResultPy, @NonNull TextView tvSend,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivResultCopy = ivResultCopy;
    this.ivSendCopy = ivSendCopy;
    this.ivTranslate = ivTranslate;
    this.tvLoading = tvLoading;
    this.tvPy = tvPy;
    this.tvResult = tvResult;
    this.tvResultExplain = tvResultExplain;
    this.tvResultPy = tvResultPy;
    this.tvSend = tvSend;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with its layout_ attributes unresolved, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and the addView below
    // does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTranslateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The resource id here is cl_content, while the field is clContent. Renaming the id in the
      // layout means changing this reference, not the field name.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Worked case: if clContent is found but ivResultCopy, tvPy and viewLine2 are all absent, id
      // holds R.id.ivResultCopy at the break. Only that view is named, and the other two surface
      // only after it is restored.
      id = R.id.ivResultCopy;
      CopyImageView ivResultCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivResultCopy == null) {
        break missingId;
      }

      id = R.id.ivSendCopy;
      CopyImageView ivSendCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivSendCopy == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      ProgressBar tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvPy;
      TextView tvPy = ViewBindings.findChildViewById(rootView, id);
      if (tvPy == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultExplain;
      TextView tvResultExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvResultExplain == null) {
        break missingId;
      }

      id = R.id.tvResultPy;
      TextView tvResultPy = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPy == null) {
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

      // viewLine2 is the last of the twelve checks. Reaching the constructor below therefore means
      // every lookup succeeded, which is why none of the fields can be null.
      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Because it runs after all twelve lookups, a wrong
      // root type shows up as a ClassCastException rather than a missing-view message.
      return new ItemChatTranslateBinding((ConstraintLayout) rootView, clContent, ivResultCopy,
          ivSendCopy, ivTranslate, tvLoading, tvPy, tvResult, tvResultExplain, tvResultPy, tvSend,
          viewLine, viewLine2);
    }
    // Only reached through a break, so id is always one of the twelve ids above, converted here to
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
