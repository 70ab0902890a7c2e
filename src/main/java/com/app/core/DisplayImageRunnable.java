/*
 * Carries one image load progress update, given as current and total, to the load task's progress
 * listener on whatever thread runs it.
 */
package com.app.core;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

public class DisplayImageRunnable implements Runnable {

    public final LoadAndDisplayImageTask task;

    public final int current;

    public final int total;

    public DisplayImageRunnable(LoadAndDisplayImageTask task, int current, int total) {
        this.task = task;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        // The task's image target must be an ImageTarget, because the cast is needed to get the
        // view passed to the listener.
        task.progressListener.onProgressUpdate(
                task.uri,
                ((ImageTarget) task.imageAware).getView(),
                current,
                total
        );
    }
}
