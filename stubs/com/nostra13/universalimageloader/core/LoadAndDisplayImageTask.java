// Stand-in for the image-loader library's load-and-display task (its published class is not public,
// so the app's runnables cannot reach it): the listener, uri and target fields and the static runner.
package com.nostra13.universalimageloader.core;

import android.os.Handler;

import com.app.core.ImageProgressListener;
import com.app.core.ImageTaskEngine;

public final class LoadAndDisplayImageTask {
    public final ImageProgressListener progressListener;
    public final String uri;
    public final Object imageAware;

    public LoadAndDisplayImageTask(ImageProgressListener listener, String uri, Object target) {
        progressListener = listener;
        this.uri = uri;
        imageAware = target;
    }

    /** Runs r now when loading is synchronous, else on the handler, else through the engine. */
    public static void runTask(Runnable r, boolean sync, Handler handler, ImageTaskEngine engine) {
        if (sync) {
            r.run();
        } else if (handler == null) {
            engine.fireCallback(r);
        } else {
            handler.post(r);
        }
    }
}
