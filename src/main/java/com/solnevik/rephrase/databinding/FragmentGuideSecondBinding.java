/*
 * Binds the fragment_guide_second layout, whose root is a ConstraintLayout holding a
 * RoundedImageView, a SurfaceView and five TextViews. The inflate overloads create the view tree
 * and call bind. bind resolves each child by id and builds the binding through the private
 * constructor, or throws with the name of the first id not found. Fields are public and final, so
 * callers read views directly and the set of bound views cannot change after binding.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

import io.alterac.blurkit.RoundedImageView;

public final class FragmentGuideSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivTemp;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvCan;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTipTop;

  @NonNull
  public final TextView tvWhy;

  /**
   * Argument order must match the call in bind; five TextView parameters sit side by side, so a
   * swap is not caught by the compiler.
   */
  private FragmentGuideSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivTemp, @NonNull SurfaceView surfaceView, @NonNull TextView tvCan,
      @NonNull TextView tvContinue, @NonNull TextView tvSkip, @NonNull TextView tvTipTop,
      @NonNull TextView tvWhy) {
    this.rootView = rootView;
    this.ivTemp = ivTemp;
    this.surfaceView = surfaceView;
    this.tvCan = tvCan;
    this.tvContinue = tvContinue;
    this.tvSkip = tvSkip;
    this.tvTipTop = tvTipTop;
    this.tvWhy = tvWhy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_guide_second, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideSecondBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivTemp;
      // The declared type picks the expected class; a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      RoundedImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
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

      id = R.id.tvWhy;
      TextView tvWhy = ViewBindings.findChildViewById(rootView, id);
      if (tvWhy == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed, so no field is ever null.
      return new FragmentGuideSecondBinding((ConstraintLayout) rootView, ivTemp, surfaceView, tvCan,
          tvContinue, tvSkip, tvTipTop, tvWhy);
    }
    // id still holds the id of the failed lookup; for example, if ivTemp and surfaceView are found
    // but tvCan is not, it is R.id.tvCan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
