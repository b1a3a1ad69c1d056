/*
 * Binds the keyboard_view layout, whose root is a KLBoardView. inflate delegates to bind, which
 * checks the root for null, casts it, and keeps the same object in both rootView and keyboardView.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.keyboard.latin.news.KLBoardView;
import com.solnevik.rephrase.R;

public final class KeyboardViewBinding implements ViewBinding {
  @NonNull
  private final KLBoardView rootView;

  @NonNull
  public final KLBoardView keyboardView;

  private KeyboardViewBinding(@NonNull KLBoardView rootView, @NonNull KLBoardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public KLBoardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById lookup is needed because the view exposed as keyboardView is the layout
    // root. A root that is not a KLBoardView fails here with ClassCastException rather than a
    // missing-id error.
    KLBoardView keyboardView = (KLBoardView) rootView;

    return new KeyboardViewBinding((KLBoardView) rootView, keyboardView);
  }
}
