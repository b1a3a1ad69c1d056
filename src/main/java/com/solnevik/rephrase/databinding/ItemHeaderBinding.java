/*
 * Wraps the item_header layout, a ConstraintLayout root whose only bound child is the TextView
 * tvWordsName. inflate builds the tree and calls bind, which throws a NullPointerException
 * carrying the id's resource name when that child is absent.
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

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWordsName;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvWordsName) {
    this.rootView = rootView;
    this.tvWordsName = tvWordsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind expects;
    // attaching is done afterwards only on request.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // With a single child there is nothing to break out of, so the lookup, null check and throw
    // sit inline.
    int id = R.id.tvWordsName;
    TextView tvWordsName = ViewBindings.findChildViewById(rootView, id);
    if (tvWordsName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemHeaderBinding((ConstraintLayout) rootView, tvWordsName);
  }
}
