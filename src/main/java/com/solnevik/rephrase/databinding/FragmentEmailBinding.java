/*
 * Holds a direct reference to every named view of the fragment_email layout, so callers reach
 * views without repeated findViewById calls. The two inflate overloads turn the layout into a view
 * tree and pass its root to bind. bind looks up 28 child views by id, takes the root itself as
 * dragLayout, and builds the binding through the private constructor. Binding is all or nothing:
 * the first id not found stops the lookups and an exception names it, so no instance ever holds a
 * null field. All references are final and fixed for the binding's lifetime.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.keyboard.views.AutoLocateHorizontalView;
import com.solnevik.keyboard.views.DraggableSearchLayout;
import com.solnevik.keyboard.views.SegmentedControl;
import com.solnevik.rephrase.R;

public final class FragmentEmailBinding implements ViewBinding {
  @NonNull
  private final DraggableSearchLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final DraggableSearchLayout dragLayout;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final EditText etEmalContent;

  @NonNull
  public final EditText etEmalReplyContent;

  @NonNull
  public final ImageView ivLegnth;

  @NonNull
  public final ImageView ivTTone;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llSlideView;

  @NonNull
  public final View mailLine;

  @NonNull
  public final View maskView;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RelativeLayout rlPaste;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final AutoLocateHorizontalView rvLength;

  @NonNull
  public final AutoLocateHorizontalView rvTone;

  @NonNull
  public final SegmentedControl segment;

  @NonNull
  public final TextView tvCompose;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvLangguage;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvPase;

  @NonNull
  public final TextView tvSlide;

  @NonNull
  public final TextView tvTone;

  @NonNull
  public final TextView tvWriteReplay;

  @NonNull
  public final TextView tvWritecontent;

  /**
   * Parameters are positional and many share a type (nine TextView, seven LinearLayout), so a
   * swapped argument in the call from bind still compiles but wires the wrong view to a field;
   * keep both lists in the same order.
   */
  private FragmentEmailBinding(@NonNull DraggableSearchLayout rootView,
      @NonNull LinearLayout contentView, @NonNull DraggableSearchLayout dragLayout,
      @NonNull LinearLayout dragView, @NonNull EditText etEmalContent,
      @NonNull EditText etEmalReplyContent, @NonNull ImageView ivLegnth, @NonNull ImageView ivTTone,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentView, @NonNull LinearLayout llReply,
      @NonNull LinearLayout llSlideView, @NonNull View mailLine, @NonNull View maskView,
      @NonNull NestedScrollView nestedView, @NonNull RelativeLayout rlPaste,
      @NonNull RecyclerView rvChat, @NonNull AutoLocateHorizontalView rvLength,
      @NonNull AutoLocateHorizontalView rvTone, @NonNull SegmentedControl segment,
      @NonNull TextView tvCompose, @NonNull TextView tvField, @NonNull TextView tvLangguage,
      @NonNull TextView tvLength, @NonNull TextView tvPase, @NonNull TextView tvSlide,
      @NonNull TextView tvTone, @NonNull TextView tvWriteReplay, @NonNull TextView tvWritecontent) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dragLayout = dragLayout;
    this.dragView = dragView;
    this.etEmalContent = etEmalContent;
    this.etEmalReplyContent = etEmalReplyContent;
    this.ivLegnth = ivLegnth;
    this.ivTTone = ivTTone;
    this.llAction = llAction;
    this.llContent = llContent;
    this.llContentView = llContentView;
    this.llReply = llReply;
    this.llSlideView = llSlideView;
    this.mailLine = mailLine;
    this.maskView = maskView;
    this.nestedView = nestedView;
    this.rlPaste = rlPaste;
    this.rvChat = rvChat;
    this.rvLength = rvLength;
    this.rvTone = rvTone;
    this.segment = segment;
    this.tvCompose = tvCompose;
    this.tvField = tvField;
    this.tvLangguage = tvLangguage;
    this.tvLength = tvLength;
    this.tvPase = tvPase;
    this.tvSlide = tvSlide;
    this.tvTone = tvTone;
    this.tvWriteReplay = tvWriteReplay;
    this.tvWritecontent = tvWritecontent;
  }

  @Override
  @NonNull
  public DraggableSearchLayout getRoot() {
    // Returns the top of the inflated tree; after the one-argument inflate it is not yet attached
    // to any parent.
    return rootView;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to produce layout
    // params and nothing is attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params of the
    // parent's type. attachToRoot stays false because inflate would otherwise return the parent,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_email, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block id still holds the
    // one that failed; with several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.content_view;
      // findChildViewById is generic, so the expected class comes from the variable's type; a view
      // with this id but another class fails with ClassCastException instead of breaking out.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // dragLayout is the root itself, not a child lookup. This cast runs only after content_view
      // is found, so a root of another class gives ClassCastException rather than the missing-view
      // error.
      DraggableSearchLayout dragLayout = (DraggableSearchLayout) rootView;

      id = R.id.drag_view;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.etEmalContent;
      EditText etEmalContent = ViewBindings.findChildViewById(rootView, id);
      if (etEmalContent == null) {
        break missingId;
      }

      id = R.id.etEmalReplyContent;
      EditText etEmalReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (etEmalReplyContent == null) {
        break missingId;
      }

      id = R.id.ivLegnth;
      ImageView ivLegnth = ViewBindings.findChildViewById(rootView, id);
      if (ivLegnth == null) {
        break missingId;
      }

      id = R.id.ivTTone;
      ImageView ivTTone = ViewBindings.findChildViewById(rootView, id);
      if (ivTTone == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.llReply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.llSlideView;
      LinearLayout llSlideView = ViewBindings.findChildViewById(rootView, id);
      if (llSlideView == null) {
        break missingId;
      }

      id = R.id.mailLine;
      View mailLine = ViewBindings.findChildViewById(rootView, id);
      if (mailLine == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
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

      id = R.id.rvLength;
      AutoLocateHorizontalView rvLength = ViewBindings.findChildViewById(rootView, id);
      if (rvLength == null) {
        break missingId;
      }

      id = R.id.rvTone;
      AutoLocateHorizontalView rvTone = ViewBindings.findChildViewById(rootView, id);
      if (rvTone == null) {
        break missingId;
      }

      id = R.id.segment;
      SegmentedControl segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      id = R.id.tvCompose;
      TextView tvCompose = ViewBindings.findChildViewById(rootView, id);
      if (tvCompose == null) {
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

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvPase;
      TextView tvPase = ViewBindings.findChildViewById(rootView, id);
      if (tvPase == null) {
        break missingId;
      }

      id = R.id.tvSlide;
      TextView tvSlide = ViewBindings.findChildViewById(rootView, id);
      if (tvSlide == null) {
        break missingId;
      }

      id = R.id.tvTone;
      TextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      id = R.id.tvWriteReplay;
      TextView tvWriteReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteReplay == null) {
        break missingId;
      }

      id = R.id.tvWritecontent;
      TextView tvWritecontent = ViewBindings.findChildViewById(rootView, id);
      if (tvWritecontent == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view, so every @NonNull field is filled.
      return new FragmentEmailBinding((DraggableSearchLayout) rootView, contentView, dragLayout,
          dragView, etEmalContent, etEmalReplyContent, ivLegnth, ivTTone, llAction, llContent,
          llContentView, llReply, llSlideView, mailLine, maskView, nestedView, rlPaste, rvChat,
          rvLength, rvTone, segment, tvCompose, tvField, tvLangguage, tvLength, tvPase, tvSlide,
          tvTone, tvWriteReplay, tvWritecontent);
    }
    // getResourceName turns the stored integer into a name in package:type/entry form, so a
    // missing tvSlide is reported by a name ending in id/tvSlide rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Here a NullPointerException means the layout lacks a required id, not that an argument was
    // null; both inflate overloads pass it on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
