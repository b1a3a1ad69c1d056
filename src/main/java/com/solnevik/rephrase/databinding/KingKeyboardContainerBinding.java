/*
 * Binds the king_keyboard_container layout: a FrameLayout root that must contain a
 * KingKeyboardView with id kkeyboard. Either inflate overload inflates the layout and hands its
 * root to bind. bind searches below the root for that id and builds the holder only when it is
 * found, so a returned holder never has a null kkeyboard.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.keyboard.KingKeyboardView;
import com.solnevik.rephrase.R;

public final class KingKeyboardContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KingKeyboardView kkeyboard;

  private KingKeyboardContainerBinding(@NonNull FrameLayout rootView,
      @NonNull KingKeyboardView kkeyboard) {
    this.rootView = rootView;
    this.kkeyboard = kkeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KingKeyboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KingKeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.king_keyboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KingKeyboardContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If kkeyboard is absent, the block is left with id still holding R.id.kkeyboard. The
      // exception message then reads "Missing required view with ID: " followed by that id's full
      // resource name.
      id = R.id.kkeyboard;
      KingKeyboardView kkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (kkeyboard == null) {
        break missingId;
      }

      return new KingKeyboardContainerBinding((FrameLayout) rootView, kkeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
