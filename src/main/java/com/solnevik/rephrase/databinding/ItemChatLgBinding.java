/*
 * Binds the item_chat_lg layout to a holder with an ImageView, a TextView and the ConstraintLayout
 * root. Only two children are looked up by id. The root is exposed both through getRoot and
 * through the viewGroup field. bind throws, naming the id, when either child is absent.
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

public final class ItemChatLgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvSend;

  /**
   * This is the same object as rootView, because bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  private ItemChatLgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvSend, @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvSend = tvSend;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching is done by addView below, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_lg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // No lookup is done for viewGroup: the root is cast and reused. If the root is not a
      // ConstraintLayout, this line throws a ClassCastException.
      ConstraintLayout viewGroup = (ConstraintLayout) rootView;

      return new ItemChatLgBinding((ConstraintLayout) rootView, ivSelect, tvSend, viewGroup);
    }
    // Reached only through a break, when id is R.id.ivSelect or R.id.tvSend, whichever was checked
    // first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
