// Stand-in for the Unity engine's player view (the engine is not rebuilt here): a plain FrameLayout
// that takes the calls the activity makes and records them in `calls`.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;
    public final IUnityPlayerLifecycleEvents lifecycleEvents;
    public final List<Object> calls = new ArrayList<>();

    public UnityPlayer(Activity activity, IUnityPlayerLifecycleEvents events) {
        super(activity);
        currentActivity = activity;
        lifecycleEvents = events;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void destroy() {
        calls.add("destroy");
    }

    public void pause() {
        calls.add("pause");
    }

    public void resume() {
        calls.add("resume");
    }

    public void lowMemory() {
        calls.add("lowMemory");
    }

    public void configurationChanged(Configuration config) {
        calls.add(config);
    }

    public void windowFocusChanged(boolean hasFocus) {
        calls.add("focus " + hasFocus);
    }

    public boolean injectEvent(InputEvent event) {
        calls.add(event);
        return true;
    }
}
