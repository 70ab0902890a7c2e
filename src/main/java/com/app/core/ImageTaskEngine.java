package com.app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs image callbacks that have no handler to post to. */
public class ImageTaskEngine {
    public final Executor callbackExecutor = Executors.newSingleThreadExecutor();

    public void fireCallback(Runnable r) {
        callbackExecutor.execute(r);
    }
}
