/*
 * Launches GameActivity under Robolectric and checks it through the fields and call lists that
 * MiAdManager, PrivacyManager and the player record. Startup wires the ad manager, the player view
 * and the privacy float. Lifecycle, configuration, focus, memory and input events reach the
 * player, and the background music follows the lifecycle. The back key, the interstitial and
 * reward ad requests go to the ad manager. MiAdManager is one shared instance, so each launch
 * clears its calls first. UnityPlayerActivity quits only on a second press within two seconds.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.android.mi.MiAdManager;
import com.game.privacy.PrivacyManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /** GameActivity that counts the splash hides it is told of. */
    public static class SplashCounting extends GameActivity {
        /**
         * Counts onSplashHide calls so the test can see exactly when the splash hide arrives.
         */
        int splashHides;

        @Override
        public void onSplashHide() {
            splashHides++;
            // Calls through so the activity's own splash handling still runs.
            super.onSplashHide();
        }
    }

    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    private void launch() {
        // The ad manager instance is shared by every test, so its calls are cleared before
        // launching to leave only this launch's calls in the list.
        MiAdManager.getInstance().calls.clear();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startSetsUpPlayerAndSdkAndHidesSplashAfterThreeSeconds() {
        MiAdManager.getInstance().calls.clear();
        SplashCounting started = Robolectric.buildActivity(SplashCounting.class).setup().get();
        // onCreate hands the application to the ad manager and makes this activity the player's
        // current activity. It also places the player view as the first child of the content
        // frame.
        assertSame(RuntimeEnvironment.getApplication(), MiAdManager.getInstance().application);
        assertSame(started, UnityPlayer.currentActivity);
        assertSame(started.mUnityPlayer, ((ViewGroup) started.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(started, PrivacyManager.getInstance().floatShownOn);
        assertSame(started, MiAdManager.getInstance().activity);
        // Startup calls init and showAdSplash; containsAll lets other calls sit around them in the
        // list.
        assertTrue(MiAdManager.getInstance().calls.containsAll(Arrays.asList("init", "showAdSplash")));
        // The splash hide comes 3000 ms after setup: none at 2900 ms, exactly one at 3000 ms.
        idle(2900);
        assertEquals(0, started.splashHides);
        idle(100);
        assertEquals(1, started.splashHides);
    }

    @Test
    public void lifecycleAndInputReachThePlayerAndMusicFollows() {
        launch();
        // Every media source reports a 1000 ms track so the asset can start playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        BackgroundMusic music = BackgroundMusic.getInstance(activity);
        // Ends music left over from other tests before starting a looping track, so the playing
        // checks below see only this track.
        music.end();
        music.playBackgroundMusic("music.mp3", true);
        List<Object> calls = activity.mUnityPlayer.calls;
        calls.clear();

        // The pause, stop, restart and resume sequence reaches the player as two pause calls and
        // then two resume calls. The music follows: off after pause, on again after resume.
        controller.pause();
        assertFalse(music.isBackgroundMusicPlaying());
        controller.stop().restart().resume();
        assertTrue(music.isBackgroundMusicPlaying());
        assertEquals(Arrays.asList("pause", "pause", "resume", "resume"), calls);

        calls.clear();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // A configuration change is passed on as the Configuration object itself, and losing
        // window focus as the string "focus false".
        assertTrue(calls.get(0) instanceof Configuration);
        controller.windowFocusChanged(false);
        assertEquals("focus false", calls.get(1));
        // These three memory signals yield exactly two lowMemory calls after the configuration and
        // focus entries, so not every one of them is passed on.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        assertEquals(Arrays.asList("lowMemory", "lowMemory"), calls.subList(2, calls.size()));

        calls.clear();
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // The multiple-character key event and the hover motion are passed on too, each as the
        // same object, in the order they were dispatched.
        KeyEvent multiple = new KeyEvent(0, "ab", 0, 0);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 5, 5, 0);
        activity.dispatchKeyEvent(key);
        activity.dispatchKeyEvent(multiple);
        activity.dispatchTouchEvent(touch);
        activity.dispatchGenericMotionEvent(hover);
        assertEquals(Arrays.asList(key, multiple, touch, hover), calls);

        // Destroy is the last call the player gets, and the music is ended with it, leaving volume
        // 0.
        controller.pause().stop().destroy();
        assertEquals("destroy", calls.get(calls.size() - 1));
        assertEquals(0f, music.getBackgroundVolume(), 0f);
    }

    @Test
    public void backKeyQuitsThroughTheAdManager() {
        launch();
        // The back key returns false from dispatchKeyEvent, sends exit to the ad manager as its
        // most recent call and finishes the activity.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("exit", MiAdManager.getInstance().calls.get(MiAdManager.getInstance().calls.size() - 1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerActivityQuitsOnlyOnASecondPressWithinTwoSeconds() {
        UnityPlayerActivity player = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The first quit at 10 s only shows a toast.
        idle(10000);
        player.AD_QuitGame();
        assertNotNull(ShadowToast.getLatestToast());
        // A press 2001 ms later counts as a new first press and does not quit. One a further 2000
        // ms on does, so a gap of exactly 2000 ms still counts as the second press.
        idle(2001);
        player.AD_QuitGame();
        assertFalse(player.isFinishing());
        idle(2000);
        player.AD_QuitGame();
        assertTrue(player.isFinishing());
    }

    @Test
    public void rewardAdAnswersNoAdUnlessFilled() {
        launch();
        List<String> got = new ArrayList<>();
        MyAdCallback callback = new MyAdCallback() {
            @Override
            public void onFailed() {
                got.add("failed");
            }

            @Override
            public void onSuccess() {
                got.add("success");
            }
        };
        // Without fill the reward ad answers onFailed; with rewardFill set it answers onSuccess.
        // The flag is reset in finally because later tests share the ad manager instance.
        GameSdk.showRewardAd(activity, callback);
        MiAdManager.getInstance().rewardFill = true;
        try {
            GameSdk.showRewardAd(activity, callback);
        } finally {
            MiAdManager.getInstance().rewardFill = false;
        }
        assertEquals(Arrays.asList("failed", "success"), got);
    }

    @Test
    public void interstitialGoesToTheAdManager() {
        launch();
        // showInterstitial reaches the ad manager as a showInsert call.
        activity.showInterstitial();
        assertTrue(MiAdManager.getInstance().calls.contains("showInsert"));
    }
}
