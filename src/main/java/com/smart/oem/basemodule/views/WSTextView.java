/*
 * Adds setBold on top of AppCompatTextView; its one constructor is the one that layout inflation
 * uses.
 */
package com.smart.oem.basemodule.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The base module's text view, used where the layouts show prices, counts and labels.
 */
public class WSTextView extends AppCompatTextView {

    public WSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 2 draws the text bold, 0 plain. */
    public void setBold(int weight) {
        // Any positive weight gives bold, and zero or a negative value gives plain; passing null
        // keeps the default font family.
        setTypeface(null, weight > 0 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
