/*
 * Binds the item_chat_lg_title layout, whose root is a ConstraintLayout, to a holder with a single
 * TextView. bind makes one lookup by id. It throws a NullPointerException that names the resource
 * when that view is absent, and otherwise wraps the root and the view.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

public final class ItemChatLgTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSend;

  private ItemChatLgTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching goes through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_lg_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLgTitleBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if replaces the labeled block that the multi-view
    // bindings use.
    int id = R.id.tvSend;
    TextView tvSend = ViewBindings.findChildViewById(rootView, id);
    if (tvSend == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
    // here.
    return new ItemChatLgTitleBinding((ConstraintLayout) rootView, tvSend);
  }
}
