/*
 * Wraps one inflated item_vip_product tree so callers reach its six child views as typed fields.
 * Both inflate overloads inflate the layout detached, add it to the parent if asked, then pass the
 * root to bind. bind looks up each child by id in a fixed order and builds the instance only when
 * all of them are found.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

/**
 * Holds the views of item_vip_product, one product row of the VIP page. llBg is the framed card
 * inside the root, not the root itself.
 */
public final class ItemVipProductBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDay;

  @NonNull
  public final TextView tvSaveValue;

  /**
   * Private, so bind is the only way to build one, and each argument has already passed its null
   * check there.
   */
  private ItemVipProductBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBg,
      @NonNull TextView tvName, @NonNull TextView tvNameTip, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDay, @NonNull TextView tvSaveValue) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvPrice = tvPrice;
    this.tvPriceDay = tvPriceDay;
    this.tvSaveValue = tvSaveValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout's ids mix snake_case (ll_bg, tv_name, tv_price_day) with camelCase
      // (tvSaveValue), while every field name is camelCase.
      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_day;
      TextView tvPriceDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDay == null) {
        break missingId;
      }

      id = R.id.tvSaveValue;
      TextView tvSaveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemVipProductBinding((ConstraintLayout) rootView, llBg, tvName, tvNameTip,
          tvPrice, tvPriceDay, tvSaveValue);
    }
    // Example: if tv_name is found but tv_name_tip is not, id still holds R.id.tv_name_tip here,
    // so the exception names that entry and tv_price onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
