package com.wc.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Frame that holds a bound feed ad on the decor view. */
public class AdContainer extends FrameLayout {
    public AdContainer(Context context) {
        super(context);
    }
}
