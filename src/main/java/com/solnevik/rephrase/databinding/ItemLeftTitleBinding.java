/*
 * Binds the item_left_title layout: a ConstraintLayout root with the ImageView ivMenu and the
 * TextViews tvWordsName and tvWordsTip. inflate creates the tree and hands its root to bind. bind
 * searches the three ids in order and throws a NullPointerException naming the first one absent.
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

public final class ItemLeftTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvWordsName;

  @NonNull
  public final TextView tvWordsTip;

  private ItemLeftTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull TextView tvWordsName, @NonNull TextView tvWordsTip) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.tvWordsName = tvWordsName;
    this.tvWordsTip = tvWordsTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root; attaching, when asked, is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.item_left_title, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftTitleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still held in id.
    int id;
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

      id = R.id.tvWordsTip;
      TextView tvWordsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsTip == null) {
        break missingId;
      }

      // tvWordsName and tvWordsTip share a type, so their order must follow the constructor's
      // parameters. The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemLeftTitleBinding((ConstraintLayout) rootView, ivMenu, tvWordsName, tvWordsTip);
    }
    // Example: if only tvWordsTip is missing, the first two lookups succeed and id holds
    // R.id.tvWordsTip when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
