package com.game.BallBlast;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.game.kysccf.cn.huawei.StringFog;

public class CountdownTimer {
    private CountDownTimer countDownTimer;
    private final Activity unityActivity;
    private boolean isAdded = false;
    private final TimerCallback timerCallback;
    private final TextView overlayTextView;
    private final FrameLayout.LayoutParams layoutParams;
    private final ViewGroup unityLayout;

    public interface TimerCallback {
        void onTimerFinish();
    }

    public CountdownTimer(Activity activity, TimerCallback callback) {
        unityActivity = activity;
        timerCallback = callback;

        unityLayout = (ViewGroup) unityActivity.getWindow().getDecorView();
        overlayTextView = new TextView(unityActivity);
        overlayTextView.setTextSize(14);
        overlayTextView.setTypeface(null, Typeface.BOLD);
        overlayTextView.setTextColor(Color.RED);
        overlayTextView.setGravity(Gravity.START | Gravity.TOP);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.leftMargin = 20;
        layoutParams.topMargin = 20;
    }

    private String i18n(String text) {
        Resources resources = unityActivity.getResources();
        int id = resources.getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}) + text.toLowerCase().replace(" ", StringFog.decrypt(new byte[]{}, new byte[]{})), StringFog.decrypt(new byte[]{}, new byte[]{}), unityActivity.getPackageName());
        if (id > 0) {
            return resources.getString(id);
        }
        return text;
    }

    public boolean isActivityVisible() {
        return !unityActivity.isFinishing() && !unityActivity.isDestroyed() && unityActivity.hasWindowFocus();
    }

    public void countdown(int seconds, int nextSeconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isAdded) {
            unityLayout.removeView(overlayTextView);
            isAdded = false;
        }
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int remainingSeconds = (int) (millisUntilFinished / 1000);
                if (remainingSeconds <= 10 && isActivityVisible()) {
                    if (!isAdded) {
                        unityLayout.addView(overlayTextView, layoutParams);
                        isAdded = true;
                    }
                    overlayTextView.setText(i18n(StringFog.decrypt(new byte[]{}, new byte[]{})) + remainingSeconds + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                if (isAdded && isActivityVisible()) {
                    unityLayout.removeView(overlayTextView);
                    isAdded = false;
                }
                if (isActivityVisible()) {
                    timerCallback.onTimerFinish();
                }
                // Restart the countdown with the interval while the activity lives
                if (!unityActivity.isFinishing() && !unityActivity.isDestroyed()) {
                    countdown(nextSeconds, nextSeconds);
                }
            }
        }.start();
    }
}
