/*
 * Binds the item_chat_send_normal layout, whose root is a RelativeLayout, to a LinearLayout, a
 * plain View and a TextView. Both inflate overloads delegate to bind. bind looks up the three
 * children by id in field order. It returns a holder whose fields are all non-null, or throws a
 * NullPointerException that names the missing id.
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

public final class ItemChatSendNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llchat;

  @NonNull
  public final View tvSaveValue;

  @NonNull
  public final TextView tvSend;

  private ItemChatSendNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llchat, @NonNull View tvSaveValue, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.llchat = llchat;
    this.tvSaveValue = tvSaveValue;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null means no container resolves the root's layout_ attributes and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, so the parent only supplies layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_send_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.llchat;
      LinearLayout llchat = ViewBindings.findChildViewById(rootView, id);
      if (llchat == null) {
        break missingId;
      }

      // Worked case: with llchat found and both tvSaveValue and tvSend missing, id is
      // R.id.tvSaveValue at the break, so that is the only name reported.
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

      // The cast needs a RelativeLayout root; a different root type throws a ClassCastException
      // here.
      return new ItemChatSendNormalBinding((RelativeLayout) rootView, llchat, tvSaveValue, tvSend);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
