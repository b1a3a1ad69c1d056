/*
 * Binds the triple-wheel layout, whose three text wheel pickers are added straight into a parent
 * the caller supplies rather than under a root of their own. inflate attaches the layout to parent
 * and then binds parent itself, so getRoot returns that parent. bind finds the left, middle and
 * right pickers in that order and fails on the first one missing.
 */
package com.jalsatra.wheelviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsatra.wheelviews.R;

import sh.tyy.wheelpicker.core.TextWheelPickerView;

public final class TriplePickerViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextWheelPickerView leftPicker;

    @NonNull
    public final TextWheelPickerView midPicker;

    @NonNull
    public final TextWheelPickerView rightPicker;

    private TriplePickerViewBinding(@NonNull View rootView, @NonNull TextWheelPickerView leftPicker, @NonNull TextWheelPickerView midPicker, @NonNull TextWheelPickerView rightPicker) {
        this.rootView = rootView;
        this.leftPicker = leftPicker;
        this.midPicker = midPicker;
        this.rightPicker = rightPicker;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TriplePickerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required because the layout is attached to it and it becomes the binding's
        // root; a null parent fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.triple_picker_view, parent);
        return bind(parent);
    }

    @NonNull
    public static TriplePickerViewBinding bind(@NonNull View rootView) {
        // Each picker that is found moves the lookup on to the next ID, so after a miss id still
        // holds the one not found. For example, a missing mid_picker puts mid_picker's resource
        // name in the exception.
        int id = R.id.left_picker;
        TextWheelPickerView leftPicker = (TextWheelPickerView) ViewBindings.findChildViewById(rootView, id);
        if (leftPicker != null) {
            id = R.id.mid_picker;
            TextWheelPickerView midPicker = (TextWheelPickerView) ViewBindings.findChildViewById(rootView, id);
            if (midPicker != null) {
                id = R.id.right_picker;
                TextWheelPickerView rightPicker = (TextWheelPickerView) ViewBindings.findChildViewById(rootView, id);
                if (rightPicker != null) {
                    return new TriplePickerViewBinding(rootView, leftPicker, midPicker, rightPicker);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
