package com.app.core;

import android.view.View;

/**
 * Listener for image loading progress.
 */
public interface ImageProgressListener {
	public abstract void onProgressUpdate(String imageUri, View view, int current, int total);
}
