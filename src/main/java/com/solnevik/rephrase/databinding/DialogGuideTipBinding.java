/*
 * Binds the dialog_guide_tip layout to typed fields: a LinearLayout root with one ImageView and
 * three TextViews. inflate builds the tree and calls bind. bind finds each child by ID, throws
 * naming the first one absent, and otherwise passes them to the private constructor.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

/**
 * Instances come only from bind. All four public views are confirmed non-null before construction.
 */
public final class DialogGuideTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogGuideTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvContinue, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContinue = tvContinue;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root carries no container layout parameters until added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_tip, parent, false);
    if (attachToParent) {
      // Fails if parent is null. Because it runs before bind, a failed bind leaves the root
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Order is ivClose, tvContinue, tvTip, tv_title. Whichever of these is missing first is the
    // one named in the exception.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The field tvTitle is filled from R.id.tv_title, whereas DialogChooseLangguageBinding fills
      // its own tvTitle from R.id.tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all four lookups succeed.
      return new DialogGuideTipBinding((LinearLayout) rootView, ivClose, tvContinue, tvTip,
          tvTitle);
    }
    // id holds the ID whose lookup returned null, and its full resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
