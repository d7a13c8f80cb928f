/*
 * Extends TextInputLayout so that, whenever error display is turned on, its error text is centred
 * and its view is laid out at full width with end gravity. TextInputLayout keeps that view in a
 * private field, so the field "mErrorView" is read through reflection. If the field cannot be
 * found or read, the exception is printed and the default layout stays.
 */
package com.example.whole.seller.utils;

import android.content.Context;
import com.google.android.material.textfield.TextInputLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class CustomTextInputLayout extends TextInputLayout {


    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        // The superclass call runs first so that the error view exists before reflection reads it.
        super.setErrorEnabled(enabled);

        // Turning errors off needs no extra layout work.
        if(!enabled)
            return;

        try {
            // the error view is private in TextInputLayout, so it is reached by reflection
            Field fErrorView = null;
            fErrorView = TextInputLayout.class.getDeclaredField("mErrorView");
            fErrorView.setAccessible(true);
            TextView mErrorView = (TextView) fErrorView.get(this);
            // The field can still be null, and in that case nothing is restyled.
            if (mErrorView != null) {
                mErrorView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.END;
                mErrorView.setLayoutParams(layoutParams);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
