/*
 * Binds the action-sheet layout into one holder of its views. inflate builds the view tree from
 * picker_action_sheet_content and passes the root to bind. bind finds the container frame and the
 * OK text view and keeps them with the root in final fields. Callers reach those views through the
 * public fields and getRoot.
 */
package com.jalsatra.wheelviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsatra.wheelviews.R;

public final class PickerActionSheetContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout containerView;

    @NonNull
    public final TextView okButton;

    private PickerActionSheetContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerView, @NonNull TextView okButton) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.okButton = okButton;
    }

    @NonNull
    public static PickerActionSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerActionSheetContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so parent only supplies layout params; adding it is
        // left to attachToParent alone, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.picker_action_sheet_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerActionSheetContentBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so on failure the message names the first view
        // not found. The root must be a LinearLayout, or the cast in the constructor call fails.
        int id = R.id.container_view;
        FrameLayout containerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerView != null) {
            id = R.id.ok_button;
            TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (okButton != null) {
                return new PickerActionSheetContentBinding((LinearLayout) rootView, containerView, okButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
