package com.app.core;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

public class DisplayImageRunnable implements Runnable {

    public final LoadAndDisplayImageTask task;

    public final int viewFlags;

    public final int lastW;

    public DisplayImageRunnable(LoadAndDisplayImageTask task, int xFlags, int pads) {
        this.task = task;
        this.viewFlags = xFlags;
        this.lastW = pads;
    }

    @Override
    public void run() {
        task.oo0OOoo0.onProgressUpdate(
                task.ߕ,
                ((ImageTarget) task.د).getView(),
                viewFlags,
                lastW
        );
    }
}
