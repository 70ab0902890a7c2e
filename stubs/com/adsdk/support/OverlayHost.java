// Stand-in for the ad SDK's overlay host (the ad service is not rebuilt here): the ad goes on the
// given root itself.
package com.adsdk.support;

import android.app.Activity;
import android.view.ViewGroup;

public class OverlayHost {
    private static final OverlayHost INSTANCE = new OverlayHost();

    public static OverlayHost getInstance() {
        return INSTANCE;
    }

    public ViewGroup attach(Activity activity, int gravity, ViewGroup root) {
        return root;
    }
}
