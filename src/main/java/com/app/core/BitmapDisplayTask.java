/*
 * Carries a decoded bitmap and its request to whichever thread runs it. run logs the load source
 * with the request key, then sets the bitmap on the request's view.
 */
package com.app.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Shows a loaded bitmap on the request's target view. */
public final class BitmapDisplayTask implements Runnable {
    public final Bitmap bitmap;
    public final ImageRequestInfo loadInfo;
    public final ImageTaskEngine engine;
    public final LoadedFrom loadedFrom;

    public BitmapDisplayTask(Bitmap bitmap, ImageRequestInfo loadInfo, ImageTaskEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.loadInfo = loadInfo;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        ImageLog.debug("Display image in ImageView (loaded from %1$s) [%2$s]", loadedFrom, loadInfo.imageKey);
        // This touches an ImageView, so run has to execute on that view's UI thread. A null target
        // or view throws here.
        loadInfo.target.getView().setImageBitmap(bitmap);
    }
}
