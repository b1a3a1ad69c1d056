/*
 * Wraps the item_wheel_words_top layout, whose root must be a RelativeLayout holding a TextView
 * with id tvTopTip. inflate delegates to bind, and bind either returns a holder with that TextView
 * or throws a NullPointerException carrying the resource name of the absent id.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

public final class ItemWheelWordsTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTopTip;

  private ItemWheelWordsTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelWordsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelWordsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wheel_words_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelWordsTopBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so that the code after this block can report which id was
    // not found; with a single required child that can only be tvTopTip.
    missingId: {
      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      return new ItemWheelWordsTopBinding((RelativeLayout) rootView, tvTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
