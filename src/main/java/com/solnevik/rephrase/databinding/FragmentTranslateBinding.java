/*
 * Binds the fragment_translate layout: inflate builds the tree, and bind collects eight child
 * views by id plus the root itself. The root is stored twice, as rootView for getRoot and as the
 * public viewRoot. bind checks each id in a fixed order and throws a NullPointerException naming
 * the first missing one, so a returned binding has every field set. The root and llBottom must
 * both be ConstraintLayout instances and etContent an AppCompatEditText, or the casts fail.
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

public final class FragmentTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivPaste;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvLangguage;

  /**
   * Same object as the private rootView; it is exposed publicly under this name and is not looked
   * up by id.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Ten positional parameters with repeated types (three ConstraintLayout, two ImageView, two
   * TextView); the call in bind must keep this order.
   */
  private FragmentTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull ImageView ivPaste, @NonNull ImageView ivSend,
      @NonNull LinearLayout llAction, @NonNull ConstraintLayout llBottom,
      @NonNull RecyclerView rvChat, @NonNull TextView tvField, @NonNull TextView tvLangguage,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivPaste = ivPaste;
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
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so the view given to bind
    // is the layout root, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run etContent, ivPaste, ivSend, llAction, llBottom, rvChat, tvField, tvLangguage;
      // the first to come back null is the id reported.
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivPaste;
      ImageView ivPaste = ViewBindings.findChildViewById(rootView, id);
      if (ivPaste == null) {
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
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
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

      // This is a cast of the root, not a lookup, placed after all child checks, so a root that is
      // not a ConstraintLayout fails here with ClassCastException even when every id is present.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new FragmentTranslateBinding((ConstraintLayout) rootView, etContent, ivPaste, ivSend,
          llAction, llBottom, rvChat, tvField, tvLangguage, viewRoot);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
