/*
 * Singleton that covers the UnityPlayer of a UnityPlayerActivity with a full-screen image and a
 * spinner, then after three seconds runs a callback and removes both. onCreate binds to the
 * activity's player, shows the image, adds the spinner and schedules the hide. bgView doubles as
 * the shown flag: onShowSplash returns early when it is set, and SetProgressBar and onHideSplash
 * return early when it is null. Sizing and resource lookup go through UnityPlayer.currentActivity,
 * so that activity must exist.
 */
package com.game.BallBlast;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.game.kysccf.cn.huawei.StringFog;
import com.unity3d.player.UnityPlayer;

public class UnitySplashSDK {
    public interface ICreateCallback
    {
        public void created();
    }
    public static  UnitySplashSDK mInstance;
    public UnityPlayer mUnityPlayer = null;
    /**
     * Created lazily on first call, with a class lock around the second null check.
     */
    public static UnitySplashSDK getInstance()
    {
        if(mInstance == null) {
            synchronized (UnitySplashSDK.class) {
                if(mInstance == null) {
                    mInstance  = new UnitySplashSDK();
                }
            }
        }
        return mInstance;
    }
    public ImageView bgView = null;
    public ProgressBar progressBar;
    private int dpToPx(int dp) {
        float density = UnityPlayer.currentActivity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, for example 40 dp at density 2.75 gives 110 + 0.5, which
        // truncates to 110.
        return (int)(dp * density + 0.5F);
    }

    public void SetProgressBar(Activity activity) {
        if(bgView == null)
            return;
        StringFog.decrypt(new byte[]{}, new byte[]{});
        StringFog.decrypt(new byte[]{}, new byte[]{});
        progressBar = new ProgressBar(UnityPlayer.currentActivity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(40), dpToPx(40));
        layoutParams.gravity = Gravity.CENTER;
        int orientation = activity.getResources().getConfiguration().orientation;
        // With centre gravity, a negative bottom margin moves the spinner below the middle: 120 dp
        // in landscape, 200 dp otherwise.
        layoutParams.bottomMargin = -((orientation == Configuration.ORIENTATION_LANDSCAPE) ? dpToPx(120) : dpToPx(200));
        progressBar.setLayoutParams(layoutParams);
        // Reached only after a splash image was added, so the player is set and the spinner sits
        // above it.
        mUnityPlayer.addView(progressBar);
        mUnityPlayer.bringChildToFront(progressBar);
    }
    public ICreateCallback callback;
    public  void onCreate(Activity activity,ICreateCallback ccb)
    {
        // The activity must be a UnityPlayerActivity, or this cast throws ClassCastException.
        mUnityPlayer = ((UnityPlayerActivity) activity).mUnityPlayer;
        onShowSplash();
        SetProgressBar(activity);
        callback = ccb;
        Handler handler = new Handler(Looper.getMainLooper());
        // The main looper runs this on the UI thread 3000 ms later; a failing callback is
        // swallowed so the splash is still hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    if(ccb != null)
                        ccb.created();
                }catch (Exception ex)
                {

                }

                onHideSplash();
            }
        },3000);
    }
    public void onHideSplash() {
        try {
            if(bgView == null)
                return;
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});

            // Views are removed on the UI thread; clearing the fields lets onShowSplash add a new
            // splash later.
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bgView.setVisibility(View.GONE);
                    mUnityPlayer.removeView(bgView);
                    bgView = null;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        mUnityPlayer.removeView(progressBar);
                        progressBar = null;
                    }

                }
            });
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    public void onShowSplash() {
        if(bgView != null)
            return;
        try {

            // The drawable is looked up by name; 0 means it is absent, so no splash is shown and,
            // with bgView still null, no spinner is added either.
            int resId = UnityPlayer.currentActivity.getResources().getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}),
                    StringFog.decrypt(new byte[]{}, new byte[]{}),
                    UnityPlayer.currentActivity.getPackageName());
            if (resId == 0) {
                return;
            }
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
            bgView = new ImageView(UnityPlayer.currentActivity);
            bgView.setBackgroundColor(Color.parseColor(StringFog.decrypt(new byte[]{}, new byte[]{})));
            bgView.setBackgroundResource(resId);
            bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mUnityPlayer.addView(bgView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Raised above the Unity rendering so the image covers it until it is hidden.
            mUnityPlayer.bringChildToFront(bgView);

        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
