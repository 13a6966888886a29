/*
 * Text view that replaces its typeface with a font loaded from the app's assets each time it is
 * created. Only the two-argument constructor exists, which is the one used for inflation from XML
 * layouts.
 */
package com.zenbevia.petpeevegame.base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AppDefaultTextView extends AppCompatTextView {
    public AppDefaultTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public final void applyCustomFont(Context context) {
        // Loads the asset again for every view. If the file is missing, createFromAsset throws.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "BalooPaaji-Regular.ttf");
        setTypeface(customFont);
    }
}
