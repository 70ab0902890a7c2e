/*
 * The post-processor set in the request's display options must be non-null, because it is called
 * without a check. The bitmap it returns, which may be a new object, is the one that gets
 * displayed. Passing the syncLoading flag, handler and engine to runTask lets that method decide
 * whether the display runs right away or is posted.
 */
package com.app.core;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Runs the post-processor on a cached bitmap and then hands the result to a display task.
 */
public final class PostProcessRunnable implements Runnable {

    public final ImageTaskEngine engine;
    public final Bitmap bitmap;
    public final ImageRequestInfo loadInfo;
    public final Handler handler;

    public PostProcessRunnable(ImageTaskEngine engine, Bitmap bitmap, ImageRequestInfo loadInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.loadInfo = loadInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        ImageLog.debug("PostProcess image before displaying [%s]", loadInfo.imageKey);
        Bitmap processedBitmap = loadInfo.options.postProcessor.process(bitmap);
        // The source is tagged as the memory cache, because this runnable is handed a bitmap that
        // is already cached.
        BitmapDisplayTask displayBitmapTask = new BitmapDisplayTask(processedBitmap, loadInfo, engine, LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.runTask(displayBitmapTask, loadInfo.options.syncLoading, handler, engine);
    }
}
