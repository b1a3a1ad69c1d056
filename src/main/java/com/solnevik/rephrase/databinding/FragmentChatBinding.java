/*
 * Exposes the views of the fragment_chat layout, whose root is a LinearLayout, as public final
 * fields. The inflate overloads build that tree and delegate to bind, which finds ten children by
 * id in declaration order. It then adds the root itself as viewRoot and hands everything to the
 * private constructor. If any of the ten is absent, bind throws a NullPointerException naming the
 * first missing id instead of returning.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conBottomView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RelativeLayout rlPaste;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvPase;

  /**
   * Refers to the same object as rootView and the one returned by getRoot. It is not looked up, so
   * it can never cause a missing-id failure.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Parameters arrive in the same order bind resolves them, with viewRoot last since it needs no
   * lookup.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conBottomView, @NonNull AppCompatEditText etContent,
      @NonNull ImageView ivAction, @NonNull ImageView ivSend, @NonNull LinearLayout llAction,
      @NonNull ConstraintLayout llBottom, @NonNull RelativeLayout rlPaste,
      @NonNull RecyclerView rvChat, @NonNull TextView tvField, @NonNull TextView tvPase,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.conBottomView = conBottomView;
    this.etContent = etContent;
    this.ivAction = ivAction;
    this.ivSend = ivSend;
    this.llAction = llAction;
    this.llBottom = llBottom;
    this.rlPaste = rlPaste;
    this.rvChat = rvChat;
    this.tvField = tvField;
    this.tvPase = tvPase;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false here, so the inflater itself never attaches. attachToParent true calls
    // addView on parent, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight to the error path. Because id is set
    // before each search, a layout with etContent present but ivAction missing ends with id equal
    // to R.id.ivAction.
    missingId: {
      id = R.id.conBottomView;
      ConstraintLayout conBottomView = ViewBindings.findChildViewById(rootView, id);
      if (conBottomView == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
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

      id = R.id.rlPaste;
      RelativeLayout rlPaste = ViewBindings.findChildViewById(rootView, id);
      if (rlPaste == null) {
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

      id = R.id.tvPase;
      TextView tvPase = ViewBindings.findChildViewById(rootView, id);
      if (tvPase == null) {
        break missingId;
      }

      // The lookups above search only below rootView, so the root itself is taken directly by a
      // cast. This fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new FragmentChatBinding((LinearLayout) rootView, conBottomView, etContent, ivAction,
          ivSend, llAction, llBottom, rlPaste, rvChat, tvField, tvPase, viewRoot);
    }
    // Resolving the id to its name makes the message show which layout entry is missing, for
    // example tvPase, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
