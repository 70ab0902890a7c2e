package com.app.core;

import android.widget.ImageView;

/** The view an image request is displayed on. */
public class ImageTarget {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }
}
