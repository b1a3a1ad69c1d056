/*
 * Binds the item_directory layout to a holder with one TextView and the ConstraintLayout root. The
 * root is exposed both by getRoot and by the viewGroup field. bind makes one lookup by id and
 * throws, naming that id, when the view is absent.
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

public final class ItemDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSend;

  /**
   * This refers to the same object as rootView, because bind assigns the cast root here rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  private ItemDirectoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSend,
      @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.tvSend = tvSend;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching goes through addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block; a miss throws immediately with the resource
    // name of tvSend.
    int id = R.id.tvSend;
    TextView tvSend = ViewBindings.findChildViewById(rootView, id);
    if (tvSend == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is reused rather than looked up, and a root that is not a ConstraintLayout throws a
    // ClassCastException here.
    ConstraintLayout viewGroup = (ConstraintLayout) rootView;

    return new ItemDirectoryBinding((ConstraintLayout) rootView, tvSend, viewGroup);
  }
}
