/*
 * Binds the item_keyboard_setting layout: a ConstraintLayout root with two ImageViews, a
 * LinearLayout, two RelativeLayouts and four TextViews, each found by id under the root. inflate
 * builds the tree and passes its root to bind. bind checks the nine ids in field order and throws
 * a NullPointerException naming the first one absent; views after it are not searched. All fields
 * are final and set once in the private constructor, so a binding refers only to the tree it was
 * built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

public final class ItemKeyboardSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClassic;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout rlBoard;

  @NonNull
  public final RelativeLayout rlClass;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvNameTipss;

  @NonNull
  public final TextView tvNames;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ItemKeyboardSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClassic, @NonNull ImageView ivKeyboard, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout rlBoard, @NonNull RelativeLayout rlClass, @NonNull TextView tvName,
      @NonNull TextView tvNameTip, @NonNull TextView tvNameTipss, @NonNull TextView tvNames) {
    this.rootView = rootView;
    this.ivClassic = ivClassic;
    this.ivKeyboard = ivKeyboard;
    this.llCenter = llCenter;
    this.rlBoard = rlBoard;
    this.rlClass = rlClass;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvNameTipss = tvNameTipss;
    this.tvNames = tvNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, and the caller must add it to a layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root for bind; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_keyboard_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardSettingBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still held in id.
    int id;
    missingId: {
      id = R.id.ivClassic;
      ImageView ivClassic = ViewBindings.findChildViewById(rootView, id);
      if (ivClassic == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.llCenter;
      // The lookup's result is cast to the variable's type. A view with this id but another class
      // would fail with ClassCastException rather than with the missing-view message.
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.rlBoard;
      RelativeLayout rlBoard = ViewBindings.findChildViewById(rootView, id);
      if (rlBoard == null) {
        break missingId;
      }

      id = R.id.rlClass;
      RelativeLayout rlClass = ViewBindings.findChildViewById(rootView, id);
      if (rlClass == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tvNameTipss;
      TextView tvNameTipss = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTipss == null) {
        break missingId;
      }

      id = R.id.tvNames;
      TextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The four TextViews share a type, so
      // swapping two of them would still compile but bind the wrong views.
      return new ItemKeyboardSettingBinding((ConstraintLayout) rootView, ivClassic, ivKeyboard,
          llCenter, rlBoard, rlClass, tvName, tvNameTip, tvNameTipss, tvNames);
    }
    // Example: with tvNameTip missing, six lookups succeed, id holds R.id.tvNameTip, and
    // tvNameTipss and tvNames are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
