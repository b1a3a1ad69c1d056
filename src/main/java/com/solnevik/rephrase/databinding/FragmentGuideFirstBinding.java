/*
 * Gives typed access to the six child views of the fragment_guide_first layout: a LinearLayout and
 * five TextViews. inflate creates the tree from the layout and hands its root to bind. bind finds
 * each child by id in a fixed order and either returns a fully filled binding or throws, naming
 * the first id it could not find.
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

public final class FragmentGuideFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCan;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvImprove;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTipTop;

  /**
   * Five parameters share the TextView type, so their order must match the call in bind; a swap
   * compiles and silently binds the wrong view.
   */
  private FragmentGuideFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCan, @NonNull TextView tvContinue,
      @NonNull TextView tvImprove, @NonNull TextView tvSkip, @NonNull TextView tvTipTop) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvCan = tvCan;
    this.tvContinue = tvContinue;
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
  public static FragmentGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return the parent, so the root is inflated unattached
    // and added by hand when asked, which keeps bind's argument the layout root.
    View root = inflater.inflate(R.layout.fragment_guide_first, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideFirstBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order llBottom, tvCan, tvContinue, tvImprove, tvSkip, tvTipTop decides which id the
      // exception reports when several are absent.
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvCan;
      TextView tvCan = ViewBindings.findChildViewById(rootView, id);
      if (tvCan == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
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

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentGuideFirstBinding((ConstraintLayout) rootView, llBottom, tvCan, tvContinue,
          tvImprove, tvSkip, tvTipTop);
    }
    // Resolves the stored id to its resource name for a readable message; getResourceName itself
    // throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
