/*
 * Binds the main_keyboard_ai layout: a LinearLayout root plus twenty-two required descendant
 * views. These are six ImageViews, eight layout containers, six TextViews, a LottieAnimationView
 * and a CustomWheelPickerView. Both inflate overloads reach bind, which looks up each child by id
 * in declaration order and throws with the resource name of the first one it cannot find. Only a
 * fully resolved set reaches the private constructor, and all fields are final, so a holder keeps
 * the same view references for its lifetime.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.keyboard.views.custom.CustomWheelPickerView;
import com.solnevik.rephrase.R;

public final class MainKeyboardAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivCancles;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivShowTranslateView;

  @NonNull
  public final LinearLayout llBottomTip;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCancels;

  /**
   * llFail is typed as ConstraintLayout, while llGenerte, llLoading and llReturn are
   * RelativeLayouts and llBottomTip, llCancel, llCancels and llNomal are LinearLayouts. Each
   * lookup in bind casts to the declared type, so changing a container's element type in the
   * layout requires changing its type here too.
   */
  @NonNull
  public final ConstraintLayout llFail;

  @NonNull
  public final RelativeLayout llGenerte;

  @NonNull
  public final RelativeLayout llLoading;

  @NonNull
  public final LinearLayout llNomal;

  @NonNull
  public final RelativeLayout llReturn;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvAiType;

  @NonNull
  public final TextView tvBottomTip;

  /**
   * tvChangeBoard is declared as an ImageView despite its prefix, so the view with that id in the
   * layout must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvChangeBoard;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvErrorType;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final CustomWheelPickerView wheelView;

  /**
   * Only bind calls this, and only after every argument has been found, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private MainKeyboardAiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancle,
      @NonNull ImageView ivCancles, @NonNull ImageView ivError, @NonNull ImageView ivReturn,
      @NonNull ImageView ivShowTranslateView, @NonNull LinearLayout llBottomTip,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llCancels,
      @NonNull ConstraintLayout llFail, @NonNull RelativeLayout llGenerte,
      @NonNull RelativeLayout llLoading, @NonNull LinearLayout llNomal,
      @NonNull RelativeLayout llReturn, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvAiType, @NonNull TextView tvBottomTip, @NonNull ImageView tvChangeBoard,
      @NonNull TextView tvErrorTip, @NonNull TextView tvErrorType, @NonNull TextView tvGenerate,
      @NonNull TextView tvTopTip, @NonNull CustomWheelPickerView wheelView) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.ivCancles = ivCancles;
    this.ivError = ivError;
    this.ivReturn = ivReturn;
    this.ivShowTranslateView = ivShowTranslateView;
    this.llBottomTip = llBottomTip;
    this.llCancel = llCancel;
    this.llCancels = llCancels;
    this.llFail = llFail;
    this.llGenerte = llGenerte;
    this.llLoading = llLoading;
    this.llNomal = llNomal;
    this.llReturn = llReturn;
    this.lottieView = lottieView;
    this.tvAiType = tvAiType;
    this.tvBottomTip = tvBottomTip;
    this.tvChangeBoard = tvChangeBoard;
    this.tvErrorTip = tvErrorTip;
    this.tvErrorType = tvErrorType;
    this.tvGenerate = tvGenerate;
    this.tvTopTip = tvTopTip;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainKeyboardAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainKeyboardAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent while
    // returning the LinearLayout itself, which bind needs. The manual addView then requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_keyboard_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainKeyboardAiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code with id
    // still set to the failing resource id. For example, if the first eighteen views through
    // tvErrorTip are found but tvErrorType is missing, id equals R.id.tvErrorType. Only that id is
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.ivCancle;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the local's declared type, so a view of the wrong class with the right id throws
      // ClassCastException rather than taking the missing-id path.
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ivCancles;
      ImageView ivCancles = ViewBindings.findChildViewById(rootView, id);
      if (ivCancles == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivShowTranslateView;
      ImageView ivShowTranslateView = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTranslateView == null) {
        break missingId;
      }

      id = R.id.llBottomTip;
      LinearLayout llBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTip == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llCancels;
      LinearLayout llCancels = ViewBindings.findChildViewById(rootView, id);
      if (llCancels == null) {
        break missingId;
      }

      id = R.id.llFail;
      ConstraintLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.llGenerte;
      RelativeLayout llGenerte = ViewBindings.findChildViewById(rootView, id);
      if (llGenerte == null) {
        break missingId;
      }

      id = R.id.llLoading;
      RelativeLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llNomal;
      LinearLayout llNomal = ViewBindings.findChildViewById(rootView, id);
      if (llNomal == null) {
        break missingId;
      }

      id = R.id.llReturn;
      RelativeLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // None of the twenty-two views is optional, so a missing lottieView sends control to the
      // error path like any other id.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvAiType;
      TextView tvAiType = ViewBindings.findChildViewById(rootView, id);
      if (tvAiType == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvChangeBoard;
      ImageView tvChangeBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBoard == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tvErrorType;
      TextView tvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorType == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.wheelView;
      CustomWheelPickerView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root cast assumes the top-level element of main_keyboard_ai is a LinearLayout. Passing
      // another kind of view to bind throws ClassCastException here, after all lookups have
      // succeeded.
      return new MainKeyboardAiBinding((LinearLayout) rootView, ivCancle, ivCancles, ivError,
          ivReturn, ivShowTranslateView, llBottomTip, llCancel, llCancels, llFail, llGenerte,
          llLoading, llNomal, llReturn, lottieView, tvAiType, tvBottomTip, tvChangeBoard,
          tvErrorTip, tvErrorType, tvGenerate, tvTopTip, wheelView);
    }
    // getResourceName converts the stored id into its full package:type/entry name, which the
    // message appends. If the root's Resources cannot resolve the id, getResourceName itself
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
