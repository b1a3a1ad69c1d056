/*
 * Connects the dialog_setting layout to code through eight required children, one of them a
 * BuildingRecyclerView from an outside library. inflate creates the tree, and bind checks it in
 * field order, building the holder only after every lookup succeeds. The first missing id aborts
 * with a NullPointerException that names it. Nothing is cached between calls, so each bind
 * performs fresh lookups on the view passed in.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.rephrase.R;

import me.simple.building.BuildingRecyclerView;

public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuClsoe;

  /**
   * Typed as BuildingRecyclerView rather than a plain RecyclerView, so the rvBuild view in the
   * layout must be of that class.
   */
  @NonNull
  public final BuildingRecyclerView rvBuild;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreMember;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWordsTip;

  /**
   * Private, so instances come only from bind, which ensures every argument was found. The
   * parameters follow the order of the lookups.
   */
  private DialogSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivMenu, @NonNull ImageView ivMenuClsoe,
      @NonNull BuildingRecyclerView rvBuild, @NonNull TextView tvName,
      @NonNull TextView tvPreMember, @NonNull TextView tvVersion, @NonNull TextView tvWordsTip) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivMenu = ivMenu;
    this.ivMenuClsoe = ivMenuClsoe;
    this.rvBuild = rvBuild;
    this.tvName = tvName;
    this.tvPreMember = tvPreMember;
    this.tvVersion = tvVersion;
    this.tvWordsTip = tvWordsTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root has no container to build
    // its layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in sequence, each setting id first. If rvBuild is absent after clTop,
    // ivMenu and ivMenuClsoe were found, the block is left with id equal to R.id.rvBuild and the
    // later lookups are skipped.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMenuClsoe;
      ImageView ivMenuClsoe = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuClsoe == null) {
        break missingId;
      }

      id = R.id.rvBuild;
      BuildingRecyclerView rvBuild = ViewBindings.findChildViewById(rootView, id);
      if (rvBuild == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPreMember;
      TextView tvPreMember = ViewBindings.findChildViewById(rootView, id);
      if (tvPreMember == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvWordsTip;
      TextView tvWordsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsTip == null) {
        break missingId;
      }

      return new DialogSettingBinding((ConstraintLayout) rootView, clTop, ivMenu, ivMenuClsoe,
          rvBuild, tvName, tvPreMember, tvVersion, tvWordsTip);
    }
    // The id is resolved to its resource name only on this failure path, so a successful bind does
    // no work for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
