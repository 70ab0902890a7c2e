/*
 * Forwards splash show and hide events to one shared SplashListener. attach reads a private
 * UnityPlayer field from the activity's direct superclass, then a private View field from that
 * player. The view's attach-state changes are relayed as show (attached) and hide (detached). If a
 * field is missing or the view is null, it reports show immediately and hide after 3 seconds.
 */
package com.game.BallBlast;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.game.app.cn.huawei.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Objects;

public class SplashScreen {
    private static final Object LOCKER = new Object();
    private static SplashScreen instance;
    private SplashListener splashListener;

    public static SplashScreen attach(final Activity activity) {
        try {
            Field mUnityPlayerThatIsPrivate = activity.getClass().getSuperclass().getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));

            mUnityPlayerThatIsPrivate.setAccessible(true);

            UnityPlayer mUnityPlayer = (UnityPlayer) mUnityPlayerThatIsPrivate.get(activity);
            Field mGlView = mUnityPlayer.getClass().getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            mGlView.setAccessible(true);
            View mView = (View) mGlView.get(mUnityPlayer);
            // A null view is sent down the same fallback path as a missing field.
            if (mView == null) throw new IllegalAccessException();
            mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    showSplashScreen();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    hideSplashScreen();
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Fall back to a fixed splash duration when the player view can't be reached
            onShow();
            // This Handler uses the looper of UnityPlayer.currentActivity, not of the activity
            // that was passed in.
            new Handler(UnityPlayer.currentActivity.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSplashScreen();
                }
            }, 3000);
        }
        // attach returns the shared instance for setSplashListener. In the fallback path onShow
        // has already run by then, so only a listener set before attach receives that show event.
        return getInstance();
    }

    public static SplashScreen getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance)) {
                    instance = new SplashScreen();
                }
            }
        }
        return instance;
    }

    /**
     * Events are dropped when no listener has been set.
     */
    private static void onHide() {
        if (getInstance().splashListener != null) {
            getInstance().splashListener.onSplashHide();
        }
    }

    private static void onShow() {
        if (getInstance().splashListener != null) {
            getInstance().splashListener.onSplashShow();
        }
    }

    public void setSplashListener(SplashListener listener){
        splashListener = listener;
    }

    public static void hideSplashScreen() {
        onHide();
    }

    public static void showSplashScreen() {
        onShow();
    }


    public interface SplashListener {
        /**
         * onSplashShow defaults to a no-op, so implementers only have to supply onSplashHide.
         */
        default void onSplashShow() {
        }
        void onSplashHide();
    }
}
