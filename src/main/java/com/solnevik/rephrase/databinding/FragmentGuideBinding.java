/*
 * Binds the fragment_guide layout: inflate builds the view tree, and bind pulls out its
 * LottieAnimationView and TextView by id, returning a binding only when both are present.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.rephrase.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottianimationview;

  @NonNull
  public final TextView tvTip;

  private FragmentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottianimationview, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.lottianimationview = lottianimationview;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching by hand keeps the view passed to bind the
    // layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // lottianimationview is checked before tvTip, so if both are missing the error names
    // lottianimationview.
    missingId: {
      id = R.id.lottianimationview;
      LottieAnimationView lottianimationview = ViewBindings.findChildViewById(rootView, id);
      if (lottianimationview == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails this cast with
      // ClassCastException after both lookups succeed.
      return new FragmentGuideBinding((ConstraintLayout) rootView, lottianimationview, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
