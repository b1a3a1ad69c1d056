/*
 * Binds the custom_wheel_picker_item layout, a LinearLayout root holding five required views, to
 * typed fields. inflate builds the tree from the layout resource and delegates to bind. bind looks
 * each view up and throws, naming the first one that is absent. The result only holds references
 * and adds no behaviour of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

/**
 * Fields, types and lookups match CustomWheelPickerItemGuideBinding one for one. Only the layout
 * resource passed to the inflater differs.
 */
public final class CustomWheelPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageIvew;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Declared as LinearLayout. A view of another type under R.id.rlTop fails with
   * ClassCastException when bind assigns it, before its null check.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTip;

  private CustomWheelPickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImageIvew, @NonNull RelativeLayout rlContent,
      @NonNull LinearLayout rlTop, @NonNull TextView textView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.iconImageIvew = iconImageIvew;
    this.rlContent = rlContent;
    this.rlTop = rlTop;
    this.textView = textView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWheelPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWheelPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies the root's layout parameters. Adding it to parent is
    // done below by addView.
    View root = inflater.inflate(R.layout.custom_wheel_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWheelPickerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order icon_image_ivew, rlContent, rlTop, text_view, tvTip. When several
    // views are missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.icon_image_ivew;
      ImageView iconImageIvew = ViewBindings.findChildViewById(rootView, id);
      if (iconImageIvew == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlTop;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five views were found. A root that is not a LinearLayout then fails
      // at the cast rather than with the message below.
      return new CustomWheelPickerItemBinding((LinearLayout) rootView, iconImageIvew, rlContent,
          rlTop, textView, tvTip);
    }
    // The message carries the resource entry name rather than the raw number, so the failing ID
    // can be read directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
