/*
 * Holds typed references to the views of the activity_vip layout, so callers can reach them
 * without looking them up again. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated tree to bind. Both paths end in bind, which finds
 * seventeen required child views by ID and passes them, with the root, to the private constructor.
 * The instance holds no other state, and its fields never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.core.widget.StateBarLayout;
import com.solnevik.rephrase.R;

/**
 * Instances come only from bind, because the constructor is private. getRoot meets the ViewBinding
 * contract by returning the top-level RelativeLayout.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to RelativeLayout, so a root of any
   * other ViewGroup type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ImageView stateBarBack;

  @NonNull
  public final TextView stateBarName;

  @NonNull
  public final StateBarLayout titleGroup;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNetError;

  @NonNull
  public final TextView tvPrivaty;

  @NonNull
  public final TextView tvTopText;

  @NonNull
  public final TextView tvTopText1;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvUnless;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipTip;

  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llError,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvProduct,
      @NonNull ImageView stateBarBack, @NonNull TextView stateBarName,
      @NonNull StateBarLayout titleGroup, @NonNull TextView tvJoin, @NonNull TextView tvNetError,
      @NonNull TextView tvPrivaty, @NonNull TextView tvTopText, @NonNull TextView tvTopText1,
      @NonNull TextView tvTrans, @NonNull TextView tvUnless, @NonNull TextView tvVip,
      @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llBottom = llBottom;
    this.llError = llError;
    this.nestedScrollView = nestedScrollView;
    this.rvProduct = rvProduct;
    this.stateBarBack = stateBarBack;
    this.stateBarName = stateBarName;
    this.titleGroup = titleGroup;
    this.tvJoin = tvJoin;
    this.tvNetError = tvNetError;
    this.tvPrivaty = tvPrivaty;
    this.tvTopText = tvTopText;
    this.tvTopText1 = tvTopText1;
    this.tvTrans = tvTrans;
    this.tvUnless = tvUnless;
    this.tvVip = tvVip;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, so the root's
   * XML layout attributes are not applied until some parent assigns its own.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build the root's layout
    // parameters from parent. Attaching is then done separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree. ViewBindings.findChildViewById searches only the subtrees of
   * rootView's direct children, in child order, and returns the first match. A root that is not a
   * ViewGroup therefore fails at the first ID, and the root's own ID never matches.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves this block with id still holding the ID that failed. It skips the return and
    // lands on the throw below.
    missingId: {
      id = R.id.btnNext;
      // Assigning the lookup result to a typed local inserts a cast, so a view of another type
      // under this ID fails with ClassCastException before the null check.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      // Example: if nested_scroll_view is absent but btnNext, llBottom and llError exist, the
      // first three lookups succeed. id is then set to R.id.nested_scroll_view, the null check
      // breaks out, and the message names that resource.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.state_bar_back;
      ImageView stateBarBack = ViewBindings.findChildViewById(rootView, id);
      if (stateBarBack == null) {
        break missingId;
      }

      id = R.id.state_bar_name;
      TextView stateBarName = ViewBindings.findChildViewById(rootView, id);
      if (stateBarName == null) {
        break missingId;
      }

      id = R.id.title_group;
      StateBarLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvNetError;
      TextView tvNetError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetError == null) {
        break missingId;
      }

      id = R.id.tvPrivaty;
      TextView tvPrivaty = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivaty == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      TextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      id = R.id.tv_top_text1;
      TextView tvTopText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText1 == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.tvUnless;
      TextView tvUnless = ViewBindings.findChildViewById(rootView, id);
      if (tvUnless == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // The cast is reached only after every lookup has succeeded. A ViewGroup root that is not a
      // RelativeLayout then fails with ClassCastException instead of the message below.
      return new ActivityVipBinding((RelativeLayout) rootView, btnNext, llBottom, llError,
          nestedScrollView, rvProduct, stateBarBack, stateBarName, titleGroup, tvJoin, tvNetError,
          tvPrivaty, tvTopText, tvTopText1, tvTrans, tvUnless, tvVip, tvVipTip);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so any handler for this case has to catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
