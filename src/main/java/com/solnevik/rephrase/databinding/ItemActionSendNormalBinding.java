/*
 * Binds the item_action_send_normal layout, whose root is a RelativeLayout, to typed references
 * for two LinearLayouts (llchat and llchats), a plain View and two TextViews. The inflate
 * overloads feed the inflated tree to bind. bind resolves all five children by id before
 * constructing the holder, so a returned instance never has a null field. If a child is absent,
 * bind throws a NullPointerException that names its id.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

public final class ItemActionSendNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llchat;

  @NonNull
  public final LinearLayout llchats;

  @NonNull
  public final View tvSaveValue;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendAction;

  private ItemActionSendNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llchat, @NonNull LinearLayout llchats, @NonNull View tvSaveValue,
      @NonNull TextView tvSend, @NonNull TextView tvSendAction) {
    this.rootView = rootView;
    this.llchat = llchat;
    this.llchats = llchats;
    this.tvSaveValue = tvSaveValue;
    this.tvSend = tvSend;
    this.tvSendAction = tvSendAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionSendNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null means the root is not attached and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionSendNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView below, so the parent here only supplies layout
    // params. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action_send_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionSendNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.llchat;
      // llchat is looked up first. If both llchat and llchats were absent, id would hold
      // R.id.llchat at the break, and the message would name only that one.
      LinearLayout llchat = ViewBindings.findChildViewById(rootView, id);
      if (llchat == null) {
        break missingId;
      }

      id = R.id.llchats;
      LinearLayout llchats = ViewBindings.findChildViewById(rootView, id);
      if (llchats == null) {
        break missingId;
      }

      id = R.id.tvSaveValue;
      View tvSaveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveValue == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendAction;
      TextView tvSendAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAction == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed; a different root type
      // raises a ClassCastException here.
      return new ItemActionSendNormalBinding((RelativeLayout) rootView, llchat, llchats,
          tvSaveValue, tvSend, tvSendAction);
    }
    // The name comes back as package:type/entry, so a missing tvSendAction is reported as
    // something ending in id/tvSendAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
