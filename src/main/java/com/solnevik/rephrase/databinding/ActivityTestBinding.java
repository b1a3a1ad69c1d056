/*
 * Wraps the activity_test layout in an object holding final references to its root
 * ConstraintLayout and seven required child views: an AppCompatEditText, a send ImageView, two
 * LinearLayouts, a RecyclerView and two TextViews. Both inflate overloads inflate the layout
 * unattached and pass it to bind, which can also wrap an existing view. bind finds the children by
 * id in a fixed order and throws a NullPointerException naming the first absent one. The root
 * appears both through getRoot and as the public viewRoot field, which refer to the same view.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Returned by getRoot; viewRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvLangguage;

  /**
   * Set from the cast of the view passed to bind, not from a lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull ImageView ivSend,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llBottom, @NonNull RecyclerView rvChat,
      @NonNull TextView tvField, @NonNull TextView tvLangguage, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivSend = ivSend;
    this.llAction = llAction;
    this.llBottom = llBottom;
    this.rvChat = rvChat;
    this.tvField = tvField;
    this.tvLangguage = tvLangguage;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the returned view is the layout root; the caller's
    // requested attach happens afterwards via addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null with id left on that view; for example, if etContent and
    // ivSend are found but llAction is not, id is R.id.llAction and the remaining four are never
    // searched.
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvField;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tvLangguage;
      TextView tvLangguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLangguage == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the lookups cover only its descendants;
      // coming after every lookup, a missing child is reported before a root of another type
      // raises ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ActivityTestBinding((ConstraintLayout) rootView, etContent, ivSend, llAction,
          llBottom, rvChat, tvField, tvLangguage, viewRoot);
    }
    // The message carries the resource name of the missing id, resolved from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
