/*
 * Wraps the view inflated from the common toast layout, whose root is also the only view it holds,
 * a TextView. Both inflate overloads end in bind, which does the null check and the cast.
 */
package com.solnevik.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.core.R;

public final class CommonToastUiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CommonToastUiBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent still
    // supply layout params, while bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.common_toast_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastUiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the layout root is not a TextView.
    return new CommonToastUiBinding((TextView) rootView);
  }
}
