/*
 * Binds the view_segment layout, a FrameLayout holding two tag images, two text views and a
 * selection background view, to typed, final fields. Both inflate methods inflate detached,
 * optionally add the root to parent, and hand it to bind. bind resolves the five children in
 * declaration order and throws a NullPointerException naming the first one not found.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

public final class ViewSegmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTagLeft;

  @NonNull
  public final ImageView ivTagRight;

  @NonNull
  public final View selectionBackground;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  /**
   * Only bind calls this, after each lookup has returned non-null.
   */
  private ViewSegmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTagLeft,
      @NonNull ImageView ivTagRight, @NonNull View selectionBackground, @NonNull TextView textLeft,
      @NonNull TextView textRight) {
    this.rootView = rootView;
    this.ivTagLeft = ivTagLeft;
    this.ivTagRight = ivTagRight;
    this.selectionBackground = selectionBackground;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true flag with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.view_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSegmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ivTagLeft;
      ImageView ivTagLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLeft == null) {
        break missingId;
      }

      id = R.id.ivTagRight;
      ImageView ivTagRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTagRight == null) {
        break missingId;
      }

      id = R.id.selection_background;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View selectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectionBackground == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; a root of another type throws
      // ClassCastException here.
      return new ViewSegmentBinding((FrameLayout) rootView, ivTagLeft, ivTagRight,
          selectionBackground, textLeft, textRight);
    }
    // Runs only after a break, turning the id of the missing child into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
