/*
 * Binds the dialog_login layout. inflate builds the view tree from R.layout.dialog_login and
 * passes its root to bind, which resolves five required children in a fixed order and wraps them
 * with the root in a holder of final fields. A missing child stops construction with a
 * NullPointerException naming the first absent id.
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

import com.solnevik.core.widget.CenterDrawableTextView;
import com.solnevik.rephrase.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterDrawableTextView btnEmail;

  @NonNull
  public final CenterDrawableTextView btnGoogle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CenterDrawableTextView btnEmail, @NonNull CenterDrawableTextView btnGoogle,
      @NonNull ImageView ivClose, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnGoogle = btnGoogle;
    this.ivClose = ivClose;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout attributes have no
    // container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order of the fields, and the first null lookup jumps past the return to
    // the error path with id left at that lookup. If btnEmail and btnGoogle are found but ivClose
    // is not, the message names ivClose.
    missingId: {
      id = R.id.btnEmail;
      CenterDrawableTextView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      CenterDrawableTextView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A root of a different type
      // passed to bind fails here with a ClassCastException, after all lookups have succeeded.
      return new DialogLoginBinding((LinearLayout) rootView, btnEmail, btnGoogle, ivClose, tvTips,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing tvTips is reported under its layout id tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
