/*
 * Holds the fixed parts of one image request. Options adds an optional bitmap post-processor and a
 * flag for synchronous loading.
 */
package com.app.core;

import android.graphics.Bitmap;

/** One image request: its cache key, its target and its display options. */
public class ImageRequestInfo {
    public final String imageKey;
    public final ImageTarget target;
    public final Options options;

    public ImageRequestInfo(String imageKey, ImageTarget target, Options options) {
        this.imageKey = imageKey;
        this.target = target;
        this.options = options;
    }

    public interface BitmapProcessor {
        Bitmap process(Bitmap bitmap);
    }

    public static class Options {
        /**
         * Not null-checked, so a null processor is stored as given.
         */
        public final BitmapProcessor postProcessor;
        public final boolean syncLoading;

        /**
         * Both values are kept as passed. Nothing in this class acts on them.
         */
        public Options(BitmapProcessor postProcessor, boolean syncLoading) {
            this.postProcessor = postProcessor;
            this.syncLoading = syncLoading;
        }
    }
}
