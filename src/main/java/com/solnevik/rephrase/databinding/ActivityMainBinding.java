/*
 * Wraps the activity_main layout in an object holding final references to its root DrawerLayout, a
 * left-menu RelativeLayout, a content FrameLayout, a BuildingRecyclerView and other required child
 * views. Both inflate overloads inflate unattached and end in bind, which can also wrap a view
 * inflated elsewhere. bind looks up twelve children by id in a fixed order; one of them, rlVip, is
 * not kept as a plain view but passed to ItemGoPreiumBinding.bind and stored as that binding. A
 * missing child makes bind throw a NullPointerException naming its id.
 */
package com.solnevik.rephrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.core.widget.StateBarLayout;
import com.solnevik.rephrase.R;

import me.simple.building.BuildingRecyclerView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as drawerLayout, since both come from the one
   * root cast in bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Public handle on the root drawer, taken by cast because the id lookups skip the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout drawerLayoutLeftMenu;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds a nested binding over the rlVip view instead of the view, so callers reach that
   * sub-layout through ItemGoPreiumBinding's own members.
   */
  @NonNull
  public final ItemGoPreiumBinding rlVip;

  @NonNull
  public final BuildingRecyclerView rvBuild;

  @NonNull
  public final StateBarLayout statusBar;

  @NonNull
  public final TextView tvFreeTalk;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout drawerLayoutLeftMenu,
      @NonNull FrameLayout frameContent, @NonNull ImageView ivChat, @NonNull ImageView ivSelf,
      @NonNull LinearLayout llBottom, @NonNull ItemGoPreiumBinding rlVip,
      @NonNull BuildingRecyclerView rvBuild, @NonNull StateBarLayout statusBar,
      @NonNull TextView tvFreeTalk, @NonNull TextView tvHomeTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerLayoutLeftMenu = drawerLayoutLeftMenu;
    this.frameContent = frameContent;
    this.ivChat = ivChat;
    this.ivSelf = ivSelf;
    this.llBottom = llBottom;
    this.rlVip = rlVip;
    this.rvBuild = rvBuild;
    this.statusBar = statusBar;
    this.tvFreeTalk = tvFreeTalk;
    this.tvHomeTitle = tvHomeTitle;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the returned root is the DrawerLayout itself, never the parent; a
    // requested attach is done with addView right after.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break carries the failed one; for example,
    // with drawerLayoutLeftMenu and frameContent present but ivChat absent, id is R.id.ivChat when
    // the block exits.
    missingId: {
      // Unlike the child lookups, this cast comes first, so a root that is not a DrawerLayout
      // throws ClassCastException before any child is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerLayoutLeftMenu;
      RelativeLayout drawerLayoutLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutLeftMenu == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      ImageView ivSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlVip;
      // Found as a plain View because only its id is checked here; its type is left to the nested
      // binding.
      View rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }
      // The nested bind runs before rvBuild and the views after it are looked up, so it sees the
      // rlVip subtree even if a later lookup then fails.
      ItemGoPreiumBinding binding_rlVip = ItemGoPreiumBinding.bind(rlVip);

      id = R.id.rvBuild;
      BuildingRecyclerView rvBuild = ViewBindings.findChildViewById(rootView, id);
      if (rvBuild == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StateBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvFreeTalk;
      TextView tvFreeTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTalk == null) {
        break missingId;
      }

      id = R.id.tvHomeTitle;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, drawerLayoutLeftMenu,
          frameContent, ivChat, ivSelf, llBottom, binding_rlVip, rvBuild, statusBar, tvFreeTalk,
          tvHomeTitle, tvTitle, tvVersion);
    }
    // getResourceName turns the failed numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
