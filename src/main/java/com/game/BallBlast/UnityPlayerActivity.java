/*
 * Hosts a UnityPlayer view as the whole content of a full-screen, screen-on activity, and forwards
 * lifecycle, configuration, focus, memory and input events to it. onCreate must run first, since
 * it creates mUnityPlayer and finds the start and stop methods that onStart and onStop rely on.
 * Back presses go through AD_QuitGame, which finishes only on a second press within two seconds
 * and otherwise shows a toast. Background music starts when the splash hides, pauses and resumes
 * with the activity, and ends on destroy.
 */
package com.game.BallBlast;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.mi.MiActivity;
import com.game.kysccf.cn.huawei.StringFog;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;

public class UnityPlayerActivity extends MiActivity implements SplashScreen.SplashListener, IUnityPlayerLifecycleEvents {

    /**
     * Public so UnitySplashSDK can add its splash views to it; every callback below assumes
     * onCreate has already set it.
     */
    public UnityPlayer mUnityPlayer;
    /**
     * Left null when no declared method matches, in which case onStart uses resume() instead.
     */
    private Method startMethod;
    private Method stopMethod;
    /**
     * Time of the last press that did not exit; it is not reset after an exit.
     */
    private long exitTime = 0;

    // Returns true only when called a second time within two seconds
    private boolean doubleClickExit(Activity context) {
        // Example: a press at 10000 ms stores 10000 and returns false; a press at 11500 ms differs
        // by 1500, so it returns true; a press at 13000 ms instead would differ by 3000 and start
        // a new window.
        if (SystemClock.elapsedRealtime() - exitTime > 2000) {
            exitTime = SystemClock.elapsedRealtime();
            return false;
        }

        return true;
    }

    public static boolean confirmExit(UnityPlayerActivity activity, Activity context) {
        return activity.doubleClickExit(context);
    }

    public void AD_QuitGame() {
        try {
            // Posted to the UI thread so finish and the toast run there, whichever thread calls
            // this; any failure while posting is swallowed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (confirmExit(UnityPlayerActivity.this, UnityPlayerActivity.this)) {
                        finish();
                    }
                    else {
                        Toast.makeText(UnityPlayerActivity.this, StringFog.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        catch (Throwable e) {
            
        }
    }

    // Setup activity layout
    @Override public void onCreate (Bundle savedInstanceState)
    {
        // Window features must be requested before the content view is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFormat(PixelFormat.RGBX_8888);

        // The command-line extra passes through the overridable hook and is written back, so the
        // UnityPlayer built next reads the updated value.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra(StringFog.decrypt(new byte[]{}, new byte[]{})));
        getIntent().putExtra(StringFog.decrypt(new byte[]{}, new byte[]{}), cmdLine);

        // Passing this as the lifecycle listener routes unload and quit notifications to
        // onUnityPlayerUnloaded and onUnityPlayerQuitted.
        mUnityPlayer = new UnityPlayer(this, this);

        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // This activity is the splash listener, so onSplashHide starts the music once the splash
        // is gone.
        SplashScreen.attach(this)
                .setSplashListener(this);

        // Each slot accepts either of two names, and the scan stops as soon as both slots are
        // filled.
        for (Method method : UnityPlayer.class.getDeclaredMethods()) {
            if (method.getName().equals(StringFog.decrypt(new byte[]{}, new byte[]{}))
                    || method.getName().equals(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                startMethod = method;
            } else if (method.getName().equals(StringFog.decrypt(new byte[]{}, new byte[]{}))
                    || method.getName().equals(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                stopMethod = method;
            }

            if (startMethod != null && stopMethod != null) {
                break;
            }
        }
    }

    // Quit Unity
    @Override public void onDestroy ()
    {
        // Music is stopped before the player is destroyed.
        BackgroundMusic.getInstance(this).end();
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override public void onStop ()
    {
        if (stopMethod != null) {
            try {
                // Invoked with no arguments; if it throws, the error is swallowed and pause() is
                // not called as a fallback.
                stopMethod.invoke(mUnityPlayer);
            } catch (Throwable t) {
            }
        } else {
            mUnityPlayer.pause();
        }
        super.onStop();
    }

    @Override public void onStart ()
    {
        if (startMethod != null) {
            try {
                startMethod.invoke(mUnityPlayer);
            } catch (Throwable t) {

            }
        } else {
            mUnityPlayer.resume();
        }
        super.onStart();
    }

    // Pause Unity
    @Override public void onPause()
    {
        BackgroundMusic.getInstance(this).pauseBackgroundMusic();
        mUnityPlayer.pause();
        super.onPause();
    }

    // Resume Unity
    @Override public void onResume()
    {
        BackgroundMusic.getInstance(this).resumeBackgroundMusic();
        mUnityPlayer.resume();
        super.onResume();
    }

    // This ensures the layout will be correct.
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // getIntent() should always return the most recent intent
    @Override public void onNewIntent(Intent intent)
    {
        setIntent(intent);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Multi-key events go straight to Unity, skipping the checks below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            // A repeat count of zero means holding Back triggers the exit check only once.
            if (event.getRepeatCount() == 0) AD_QuitGame();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { if (keyCode == KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event);     return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)   { if (keyCode == KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);   return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event);                                     }
    @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event);                                     }

    @Override public void onBackPressed() {
        AD_QuitGame();
    }
    @Override
    public void startActivity(Intent intent) {
        if (intent.getAction() != null)
        {
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
        }
        else
        {
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
        }
        super.startActivity(intent);
    }
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical level forwards low memory to Unity; other levels reach only the
        // superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onSplashHide() {
        BackgroundMusic.getInstance(this).play();
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // When Unity unloads, the task moves to the background instead of finishing.
        moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {
    }

    /**
     * Identity hook; a subclass can override it to change the arguments Unity receives.
     */
    public String updateUnityCommandLineArguments(String cmdLine) { return cmdLine; }
}
