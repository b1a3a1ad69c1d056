/*
 * Binds the king_keyboard_wraper layout: a FrameLayout root and nine required descendants, among
 * them two RecyclerViews, a LinearLayout keyboardParent, a ConstraintLayout llHomeFail and a
 * TextView tvHomeErrorType. The inflate overloads create the view tree and pass it to bind. bind
 * finds each child by id in a fixed order and returns a holder only when all nine are present. The
 * public fields are final and set once in the private constructor, so a holder keeps the views it
 * was bound to.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

public final class KingKeyboardWraperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBoardShowTranslateView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivTranslateCancel;

  @NonNull
  public final LinearLayout keyboardParent;

  @NonNull
  public final ConstraintLayout llHomeFail;

  /**
   * rootViews is a LinearLayout found by id among the root's descendants. It is a different field
   * from the private FrameLayout rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootViews;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListKeyWords;

  @NonNull
  public final TextView tvHomeErrorType;

  private KingKeyboardWraperBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBoardShowTranslateView, @NonNull ImageView ivError,
      @NonNull ImageView ivTranslateCancel, @NonNull LinearLayout keyboardParent,
      @NonNull ConstraintLayout llHomeFail, @NonNull LinearLayout rootViews,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvListKeyWords,
      @NonNull TextView tvHomeErrorType) {
    this.rootView = rootView;
    this.ivBoardShowTranslateView = ivBoardShowTranslateView;
    this.ivError = ivError;
    this.ivTranslateCancel = ivTranslateCancel;
    this.keyboardParent = keyboardParent;
    this.llHomeFail = llHomeFail;
    this.rootViews = rootViews;
    this.rvList = rvList;
    this.rvListKeyWords = rvListKeyWords;
    this.tvHomeErrorType = tvHomeErrorType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KingKeyboardWraperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KingKeyboardWraperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the parent's layout params apply
    // while the returned view stays the FrameLayout root that bind needs. attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.king_keyboard_wraper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KingKeyboardWraperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing id. For example, if ivError is
      // present but ivTranslateCancel is not, the remaining six lookups are skipped and the
      // message names ivTranslateCancel.
      id = R.id.ivBoardShowTranslateView;
      ImageView ivBoardShowTranslateView = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardShowTranslateView == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivTranslateCancel;
      ImageView ivTranslateCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateCancel == null) {
        break missingId;
      }

      id = R.id.keyboardParent;
      LinearLayout keyboardParent = ViewBindings.findChildViewById(rootView, id);
      if (keyboardParent == null) {
        break missingId;
      }

      id = R.id.llHomeFail;
      ConstraintLayout llHomeFail = ViewBindings.findChildViewById(rootView, id);
      if (llHomeFail == null) {
        break missingId;
      }

      id = R.id.rootViews;
      LinearLayout rootViews = ViewBindings.findChildViewById(rootView, id);
      if (rootViews == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvListKeyWords;
      RecyclerView rvListKeyWords = ViewBindings.findChildViewById(rootView, id);
      if (rvListKeyWords == null) {
        break missingId;
      }

      id = R.id.tvHomeErrorType;
      TextView tvHomeErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeErrorType == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout root to be a
      // FrameLayout; otherwise ClassCastException is thrown instead of the missing-id error.
      return new KingKeyboardWraperBinding((FrameLayout) rootView, ivBoardShowTranslateView,
          ivError, ivTranslateCancel, keyboardParent, llHomeFail, rootViews, rvList, rvListKeyWords,
          tvHomeErrorType);
    }
    // getResourceName turns the last assigned id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
