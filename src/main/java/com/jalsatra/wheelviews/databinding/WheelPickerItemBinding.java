/*
 * Binds the wheel picker item layout, whose root is itself a single TextView, so the binding only
 * wraps that view. inflate builds it from wheel_picker_item and passes it to bind.
 */
package com.jalsatra.wheelviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsatra.wheelviews.R;

public final class WheelPickerItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private WheelPickerItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is inflated detached. When attachToParent is true it is added to parent
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.wheel_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelPickerItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed here; a root that is not a TextView fails with a
        // ClassCastException.
        return new WheelPickerItemBinding((TextView) rootView);
    }
}
