/*
 * Binds the item_kb_translate layout, a RelativeLayout root holding the TextView tvSend. viewGroup
 * is the root itself, so getRoot and viewGroup return the same object. inflate builds the tree and
 * calls bind, which has to search only for tvSend.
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

public final class ItemKbTranslateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSend;

  /**
   * This field is not found by id; bind fills it with the cast root.
   */
  @NonNull
  public final RelativeLayout viewGroup;

  private ItemKbTranslateBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSend,
      @NonNull RelativeLayout viewGroup) {
    this.rootView = rootView;
    this.tvSend = tvSend;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, so bind gets the
    // view it casts.
    View root = inflater.inflate(R.layout.item_kb_translate, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbTranslateBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still held in id.
    int id;
    missingId: {
      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this field cannot fail the missing-view check. A
      // root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout viewGroup = (RelativeLayout) rootView;

      return new ItemKbTranslateBinding((RelativeLayout) rootView, tvSend, viewGroup);
    }
    // Only the tvSend lookup can break out of the block, so the message here always names tvSend's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
