/*
 * Binds the dialog_confirm layout, a LinearLayout root holding seven required views, to typed
 * fields. Among them are a divider typed as plain View and a nested LinearLayout found by its own
 * ID. inflate creates the tree and passes it to bind. bind checks each child in a fixed order and
 * either returns a filled instance or throws, naming the first ID not found. The instance holds
 * only these references.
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

/**
 * Returns its LinearLayout root through getRoot. Each public field is a child that bind found
 * non-null.
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final RelativeLayout contentGround;

  /**
   * Typed as plain View, so any view class placed under dialogDivider passes the typed assignment
   * in bind.
   */
  @NonNull
  public final View dialogDivider;

  /**
   * dialogRoot comes from the children's subtrees, so it is never the same view as the root
   * returned by getRoot, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull RelativeLayout contentGround, @NonNull View dialogDivider,
      @NonNull LinearLayout dialogRoot, @NonNull TextView dialogTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.contentGround = contentGround;
    this.dialogDivider = dialogDivider;
    this.dialogRoot = dialogRoot;
    this.dialogTitle = dialogTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout parameters are supplied only when the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for the root's layout parameters here, because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // Runs before bind, so a bind failure leaves the root added to parent. Also requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Order is btnLayout, content_ground, dialogDivider, dialogRoot, dialogTitle, tvCancel,
    // tvConfirm. Example: if content_ground and tvConfirm are both missing, content_ground is the
    // one reported.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.content_ground;
      RelativeLayout contentGround = ViewBindings.findChildViewById(rootView, id);
      if (contentGround == null) {
        break missingId;
      }

      id = R.id.dialogDivider;
      View dialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogDivider == null) {
        break missingId;
      }

      id = R.id.dialogRoot;
      LinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root of another ViewGroup type then fails
      // at the LinearLayout cast.
      return new DialogConfirmBinding((LinearLayout) rootView, btnLayout, contentGround,
          dialogDivider, dialogRoot, dialogTitle, tvCancel, tvConfirm);
    }
    // The resource entry name of the failing ID is looked up only on this error path, so a
    // successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
