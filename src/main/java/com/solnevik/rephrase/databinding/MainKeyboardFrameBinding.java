/*
 * Binds the main_keyboard_frame layout to typed, final view references. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an
 * already-inflated root straight to bind. bind looks up each required child by id in a fixed order
 * and constructs the binding only when all six are found; otherwise it throws a
 * NullPointerException naming the first absent id. getRoot returns the outer LinearLayout under
 * which the other views were found.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.rephrase.R;

public final class MainKeyboardFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llAI;

  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final RelativeLayout llKeyBoardLoading;

  @NonNull
  public final LinearLayout llKeyBoardView;

  @NonNull
  public final LottieAnimationView lottieViewKeyBoard;

  /**
   * Private, so instances come only from bind, which passes every argument non-null after its
   * lookups.
   */
  private MainKeyboardFrameBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull LinearLayout llAI, @NonNull LinearLayout llEmoji,
      @NonNull RelativeLayout llKeyBoardLoading, @NonNull LinearLayout llKeyBoardView,
      @NonNull LottieAnimationView lottieViewKeyBoard) {
    this.rootView = rootView;
    this.edit = edit;
    this.llAI = llAI;
    this.llEmoji = llEmoji;
    this.llKeyBoardLoading = llKeyBoardLoading;
    this.llKeyBoardView = llKeyBoardView;
    this.lottieViewKeyBoard = lottieViewKeyBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainKeyboardFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and receives no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainKeyboardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach fixed at false and added by hand below; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_keyboard_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainKeyboardFrameBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.llAI;
      LinearLayout llAI = ViewBindings.findChildViewById(rootView, id);
      if (llAI == null) {
        break missingId;
      }

      id = R.id.llEmoji;
      LinearLayout llEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.llKeyBoardLoading;
      RelativeLayout llKeyBoardLoading = ViewBindings.findChildViewById(rootView, id);
      if (llKeyBoardLoading == null) {
        break missingId;
      }

      id = R.id.llKeyBoardView;
      LinearLayout llKeyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (llKeyBoardView == null) {
        break missingId;
      }

      id = R.id.lottieViewKeyBoard;
      LottieAnimationView lottieViewKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewKeyBoard == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the layout's root type; any other view makes this cast
      // throw ClassCastException.
      return new MainKeyboardFrameBinding((LinearLayout) rootView, edit, llAI, llEmoji,
          llKeyBoardLoading, llKeyBoardView, lottieViewKeyBoard);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
