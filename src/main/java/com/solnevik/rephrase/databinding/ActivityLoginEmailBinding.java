/*
 * Wraps the activity_login_email layout in an object holding final references to its root
 * ConstraintLayout and seven required child views, including an email EditText and a confirm
 * CenterDrawableTextView. The two inflate overloads both inflate unattached and delegate to bind,
 * which is also the way to wrap an existing view. bind finds each child by id under the root, in a
 * fixed order, and throws a NullPointerException naming the first missing one. The root is exposed
 * twice, through getRoot and the public rootView field, and both point to the same view.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.core.widget.CenterDrawableTextView;
import com.solnevik.core.widget.StateBarLayout;
import com.solnevik.rephrase.R;

public final class ActivityLoginEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field holds the same object under the plain name.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CenterDrawableTextView btnConfirm;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivSelf;

  /**
   * Comes from casting the view passed to bind rather than from a lookup, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateBarLayout statusBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSign;

  private ActivityLoginEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterDrawableTextView btnConfirm, @NonNull EditText etEmail,
      @NonNull ImageView ivSelf, @NonNull ConstraintLayout rootView2,
      @NonNull StateBarLayout statusBar, @NonNull TextView tvBack, @NonNull TextView tvEmail,
      @NonNull TextView tvSign) {
    this.rootView_ = rootView;
    this.btnConfirm = btnConfirm;
    this.etEmail = etEmail;
    this.ivSelf = ivSelf;
    this.rootView = rootView2;
    this.statusBar = statusBar;
    this.tvBack = tvBack;
    this.tvEmail = tvEmail;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attachment: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root; an attach the
    // caller requested follows as an explicit addView.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first failed lookup breaks out with id still set to it; for example, if btnConfirm is
    // found but etEmail is not, id is R.id.etEmail and ivSelf onward are never searched.
    missingId: {
      id = R.id.btnConfirm;
      CenterDrawableTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      ImageView ivSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since lookups cover only descendants; a root of
      // another type throws ClassCastException here, after the first three children were found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.statusBar;
      StateBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      return new ActivityLoginEmailBinding((ConstraintLayout) rootView, btnConfirm, etEmail, ivSelf,
          rootView2, statusBar, tvBack, tvEmail, tvSign);
    }
    // The full resource name of the missing id, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
