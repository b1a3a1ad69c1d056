/*
 * Wraps the item_left_gray layout, a ConstraintLayout root with one bound TextView, tvMenuName.
 * inflate creates the tree and hands its root to bind, which looks up tvMenuName and throws a
 * NullPointerException with the id's resource name if it is absent.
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

public final class ItemLeftGrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMenuName;

  private ItemLeftGrayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; parent only supplies layout params
    // until the optional addView.
    View root = inflater.inflate(R.layout.item_left_gray, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftGrayBinding bind(@NonNull View rootView) {
    int id = R.id.tvMenuName;
    TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
    if (tvMenuName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the layout's top view is not a ConstraintLayout.
    return new ItemLeftGrayBinding((ConstraintLayout) rootView, tvMenuName);
  }
}
