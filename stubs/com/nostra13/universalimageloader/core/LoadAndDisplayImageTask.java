// Stand-in for the image-loader library's load-and-display task (its published build lacks these
// members): the listener, uri and target fields and the static runner the app's runnables name.
package com.nostra13.universalimageloader.core;

import android.os.Handler;

import com.app.core.ImageProgressListener;
import com.app.core.ImageTaskEngine;

public final class LoadAndDisplayImageTask {
    public final ImageProgressListener oo0OOoo0;
    public final String ߕ;
    public final Object د;

    public LoadAndDisplayImageTask(ImageProgressListener listener, String uri, Object target) {
        oo0OOoo0 = listener;
        ߕ = uri;
        د = target;
    }

    /** Runs r now when loading is synchronous, else on the handler, else through the engine. */
    public static void oOoo0000(Runnable r, boolean sync, Handler handler, ImageTaskEngine engine) {
        if (sync) {
            r.run();
        } else if (handler == null) {
            engine.fireCallback(r);
        } else {
            handler.post(r);
        }
    }
}
