/*
 * Puts a full-screen, touch-swallowing overlay with a spinner and a label over a Unity activity,
 * and pauses the Unity player while the overlay is up. One shared instance (getInstance) finds the
 * activity's private UnityPlayer field by reflection when it is constructed. If that lookup fails,
 * show does nothing. show posts view creation to the UI thread and arms a 5-second auto-hide on a
 * main-looper Handler, and hide cancels it. show(callback) uses isLoading so only one loading
 * session starts at a time. observe hides the overlay when the next child view is added to the
 * decor view.
 */
package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.game.app.cn.huawei.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;

public class Loading {
    private static final Object LOCKER = new Object();
    /**
     * Created lazily under LOCKER and kept for the life of the process, together with the
     * UnityPlayer it found.
     */
    @SuppressLint("StaticFieldLeak") private static Loading instance;

    private UnityPlayer mUnityPlayer;
    /**
     * Set by show(callback) and cleared by hide or by the timeout task. While it is true, further
     * show(callback) calls return immediately.
     */
    private boolean isLoading = false;
    private FrameLayout loadingView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper after the timeout, so it may touch views. It hides the overlay and
     * resumes the player.
     */
    private final Runnable delayTask = new Runnable() {
        @Override
        public void run() {
            isLoading = false;
            hideLoadingViewFor(Loading.this, true);
        }
    };

    /**
     * Walks up from the current activity's class until its name matches the name from StringFog,
     * then reads that class's private field. Field or access errors leave mUnityPlayer null, which
     * turns show into a no-op.
     */
    public Loading() {
        Class<?> mClass = UnityPlayer.currentActivity.getClass();
        try {
            while (mClass != null && !mClass.getName().equals(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                mClass = mClass.getSuperclass();
            }
            Field mUnityPlayerThatIsPrivate = mClass.getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));

            mUnityPlayerThatIsPrivate.setAccessible(true);

            mUnityPlayer = (UnityPlayer) mUnityPlayerThatIsPrivate.get(UnityPlayer.currentActivity);

        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    private void createLoadingView() {
        // The game stays paused until hideLoadingView is called with resume true. This method
        // touches views, so callers post it through runOnUiThread.
        mUnityPlayer.pause();

        loadingView = new FrameLayout(UnityPlayer.currentActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        loadingView.setLayoutParams(layoutParams);
        loadingView.setBackgroundColor(UnityPlayer.currentActivity.getResources().getColor(android.R.color.transparent));

        ProgressBar progressBar = new ProgressBar(
                UnityPlayer.currentActivity,
                null,
                android.R.attr.progressBarStyle
        );
        progressBar.setIndeterminate(true);

        @SuppressLint("DiscouragedApi") int resourceId = UnityPlayer.currentActivity.getResources().getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}),
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                UnityPlayer.currentActivity.getPackageName());
        // getIdentifier returns 0 when the package has no such drawable, and the platform's
        // default spinner drawable is then kept.
        if (resourceId > 0) {
            progressBar.setIndeterminateDrawable(
                    UnityPlayer.currentActivity.getResources().getDrawable(resourceId));
        }

        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        progressParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressParams);

        loadingView.addView(progressBar);

        TextView textView = new TextView(UnityPlayer.currentActivity);
        // Picks one of two label texts, depending on whether the first configured locale's
        // language is English.
        if (UnityPlayer.currentActivity.getResources().getConfiguration().getLocales().get(0).getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            textView.setText(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } else {
            textView.setText(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        textView.setTextColor(UnityPlayer.currentActivity.getResources().getColor(android.R.color.white));
        textView.setTextSize(18);
        FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        textViewParams.gravity = Gravity.CENTER;
        // The 80 px top margin places the centered label below the centered spinner.
        textViewParams.setMargins(0, 80, 0, 0);
        textView.setLayoutParams(textViewParams);

        loadingView.addView(textView);
        // Being clickable makes the overlay consume taps so they don't reach the game underneath.
        loadingView.setClickable(true);
        decorView().addView(loadingView);
        loadingView.setVisibility(View.VISIBLE);
    }

    private ViewGroup decorView() {
        Activity activity = UnityPlayer.currentActivity;
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public static Loading getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance)) {
                    instance = new Loading();
                }
            }
        }
        return instance;
    }

    /**
     * Returns early when no overlay exists. The view is removed from the decor view only when a
     * player was found. loadingView is cleared in every case, so the next show builds a new one.
     */
    private synchronized void hideLoadingView(boolean resume) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        if (mUnityPlayer != null) {
            if (resume) mUnityPlayer.resume();
            decorView().removeView(loadingView);
        }
        loadingView = null;
    }

    public void hide() {
        hide(true);
    }

    /**
     * Builds a resource name from a StringFog prefix plus the label lowercased with spaces
     * replaced, and looks it up in the app package. When no resource matches (id 0), it returns
     * the label unchanged.
     */
    public String i18n(String label) {
        Resources res = UnityPlayer.currentActivity.getResources();
        @SuppressLint("DiscouragedApi") int i18nId = res.getIdentifier(
                StringFog.decrypt(new byte[]{}, new byte[]{}) + label.toLowerCase().replace(" ", StringFog.decrypt(new byte[]{}, new byte[]{})),
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                UnityPlayer.currentActivity.getPackageName()
        );
        return i18nId > 0 ? res.getString(i18nId) : label;
    }

    /**
     * Installs a one-shot listener on the decor view that replaces any listener already set. On
     * the first child added, it removes itself and hides the overlay with resume. It returns false
     * only when there is no decor view.
     */
    public boolean observe() {
        final ViewGroup rootView = (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView();
        if (rootView == null) return false;
        rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
                new StringBuilder().append(StringFog.decrypt(new byte[]{}, new byte[]{})).append(child.getClass());
                rootView.setOnHierarchyChangeListener(null);
                hide(true);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
                new StringBuilder().append(StringFog.decrypt(new byte[]{}, new byte[]{})).append(child.getClass());
            }
        });
        return true;
    }

    public Loading show() {
        if (mUnityPlayer == null) return this;
        // If an overlay already exists, it is replaced without resuming, and the new one pauses
        // the player again. This branch does not re-arm the timeout.
        if (loadingView != null) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingViewFor(Loading.this, false);
                    createLoadingViewFor(Loading.this);
                }
            });
            return this;
        }
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createLoadingViewFor(Loading.this);
            }
        });
        // Every fresh show auto-hides after 5000 ms unless hide or another timeout call
        // intervenes.
        timeout(5000);
        return this;
    }

    /**
     * Cancels any pending delayTask before posting, so only one countdown is live. Calling
     * timeout(10000) right after show hides the overlay after about 10 s instead of 5 s.
     */
    public Loading timeout(int timeout) {
        handler.removeCallbacks(delayTask);
        handler.postDelayed(delayTask, timeout);
        return this;
    }

    public void hide(final boolean resume) {
        // isLoading is cleared even when nothing is shown, so show(callback) can start again.
        isLoading = false;
        if (loadingView == null) {
            return;
        }
        // Cancelling the timeout stops a stale delayTask from later hiding an overlay created by a
        // subsequent show.
        handler.removeCallbacks(delayTask);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingViewFor(Loading.this, resume);
            }
        });
    }

    public void show(LoadingCallback callback) {
        // Uses a fast unlocked check, then rechecks under LOCKER. The callback runs while the lock
        // is held, right after creation is queued on the UI thread, so the overlay may not exist
        // yet when onLoading runs.
        if (isLoading) return;
        synchronized (LOCKER) {
            if (isLoading) return;
            isLoading = true;
            show();
            callback.onLoading(this);
        }
    }

    /**
     * These static helpers let the anonymous Runnables reach the private view methods.
     */
    public static void createLoadingViewFor(Loading loading) {
        loading.createLoadingView();
    }

    public static void hideLoadingViewFor(Loading loading, boolean b) {
        loading.hideLoadingView(b);
    }

    public interface LoadingCallback {
        void onLoading(Loading loading);
    }
}
