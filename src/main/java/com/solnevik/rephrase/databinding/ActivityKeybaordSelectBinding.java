/*
 * Gives typed access to the four child views of the activity_keybaord_select layout: the
 * LinearLayout llKb and three TextViews. inflate always inflates without attaching and then hands
 * the root to bind. bind looks up each id in turn and stores all four only if none is missing.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

/**
 * Binds the views of R.layout.activity_keybaord_select, the screen that asks the user to pick this
 * keyboard. Every field is non-null once bind returns.
 */
public final class ActivityKeybaordSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llKb;

  @NonNull
  public final TextView tvImprove;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTipTop;

  private ActivityKeybaordSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llKb, @NonNull TextView tvImprove, @NonNull TextView tvSkip,
      @NonNull TextView tvTipTop) {
    this.rootView = rootView;
    this.llKb = llKb;
    this.tvImprove = tvImprove;
    this.tvSkip = tvSkip;
    this.tvTipTop = tvTipTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeybaordSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root is detached, so the caller
    // must add it to a window or a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeybaordSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind always sees this layout's own root.
    View root = inflater.inflate(R.layout.activity_keybaord_select, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing true for attachToParent requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeybaordSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById looks among rootView's descendants, so llKb need not be a direct child.
      // llKb is checked first, so it is the id reported when several views are missing.
      id = R.id.llKb;
      LinearLayout llKb = ViewBindings.findChildViewById(rootView, id);
      if (llKb == null) {
        break missingId;
      }

      id = R.id.tvImprove;
      TextView tvImprove = ViewBindings.findChildViewById(rootView, id);
      if (tvImprove == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTipTop;
      TextView tvTipTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTop == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only while the layout's root element is a
      // ConstraintLayout; changing the root type in the XML means changing this type too.
      return new ActivityKeybaordSelectBinding((ConstraintLayout) rootView, llKb, tvImprove,
          tvSkip, tvTipTop);
    }
    // Every path to this line comes from a break, so id is the first required id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
