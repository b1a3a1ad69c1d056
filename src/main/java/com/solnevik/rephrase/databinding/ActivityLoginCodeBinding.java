/*
 * Wraps the activity_login_code layout in an object holding final references to its root
 * ConstraintLayout and nine required child views, among them a code EditText, a confirm
 * CenterDrawableTextView and several TextViews. Either inflate overload inflates the layout
 * unattached and passes it to bind, which also accepts a view inflated elsewhere. bind resolves
 * the children by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. The root is reachable both through getRoot and through the public rootView field,
 * which hold the same object.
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

public final class ActivityLoginCodeBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CenterDrawableTextView btnConfirm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivSelf;

  /**
   * Set from the cast of the view given to bind, not from an id lookup, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateBarLayout statusBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTip;

  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterDrawableTextView btnConfirm, @NonNull EditText etCode,
      @NonNull ImageView ivSelf, @NonNull ConstraintLayout rootView2,
      @NonNull StateBarLayout statusBar, @NonNull TextView tvBack, @NonNull TextView tvBottomTip,
      @NonNull TextView tvEmail, @NonNull TextView tvSign, @NonNull TextView tvTip) {
    this.rootView_ = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.ivSelf = ivSelf;
    this.rootView = rootView2;
    this.statusBar = statusBar;
    this.tvBack = tvBack;
    this.tvBottomTip = tvBottomTip;
    this.tvEmail = tvEmail;
    this.tvSign = tvSign;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so the returned view is the layout root; when the caller asked to
    // attach, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written and the first null ends the block; for example, with
    // btnConfirm and etCode present but ivSelf absent, id is R.id.ivSelf and the later views are
    // never searched.
    missingId: {
      id = R.id.btnConfirm;
      CenterDrawableTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      ImageView ivSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      // The root is taken by cast because the id lookups skip the view itself; a root that is not
      // a ConstraintLayout fails here with ClassCastException, but only once the first three
      // children were found.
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

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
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

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, btnConfirm, etCode, ivSelf,
          rootView2, statusBar, tvBack, tvBottomTip, tvEmail, tvSign, tvTip);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
