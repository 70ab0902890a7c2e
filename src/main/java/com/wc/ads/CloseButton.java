/*
 * A small white-on-dark-gray "X" label used as a close control. The caller supplies its size and
 * click handling.
 */
package com.wc.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** The plain close mark of an ad view. */
public class CloseButton extends TextView {
    public CloseButton(Context context) {
        super(context);
        setText("X");
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        // The size is in dip, so it scales with density but not with the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
    }
}
