/*
 * Binds the keyboard layout, whose root is itself a KeyboardView, so no child search happens. bind
 * casts the root once and stores the same object both as the private root and as the public
 * keyboard field.
 */
package com.solnevik.rephrase.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.rephrase.R;

public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final KeyboardView rootView;

  @NonNull
  public final KeyboardView keyboard;

  private KeyboardBinding(@NonNull KeyboardView rootView, @NonNull KeyboardView keyboard) {
    this.rootView = rootView;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public KeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // keyboard and rootView refer to one view, so changes made through either field act on the
    // same KeyboardView. A root of any other type fails here with ClassCastException.
    KeyboardView keyboard = (KeyboardView) rootView;

    return new KeyboardBinding((KeyboardView) rootView, keyboard);
  }
}
