/*
 * Tests the BackgroundMusic singleton against Robolectric's media player shadow, where every
 * source reports a 1000 ms track. Because the instance is shared, setUp ends any player left from
 * an earlier test. The tests walk the playing and paused flags through pause, resume, rewind, stop
 * and end. They check that a non-looping track stops after its length, and that an asset that
 * cannot be opened leaves no player.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicTest {
    private BackgroundMusic music;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        music = BackgroundMusic.getInstance(RuntimeEnvironment.getApplication());
        // The singleton outlives each test, so ending it first gives every test the same starting
        // state.
        music.end();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void assetPlaysLoopingAndIsPausedResumedRewoundStoppedAndEnded() {
        music.playBackgroundMusic("music.mp3", true);
        // Idling 1500 ms, past the 1000 ms track length, shows that looping keeps the track
        // playing.
        idle(1500);
        assertTrue(music.isBackgroundMusicPlaying());

        music.setBackgroundVolume(0.2f);
        assertEquals(0.2f, music.getBackgroundVolume(), 0f);
        music.pauseBackgroundMusic();
        assertTrue(music.isPaused());
        assertFalse(music.isBackgroundMusicPlaying());
        music.resumeBackgroundMusic();
        assertTrue(music.isBackgroundMusicPlaying());

        music.rewindBackgroundMusic();
        assertTrue(music.isBackgroundMusicPlaying());
        music.pauseBackgroundMusic();
        // Rewinding a paused track starts it playing again and clears the paused flag.
        music.rewindBackgroundMusic();
        assertTrue(music.isBackgroundMusicPlaying());
        assertFalse(music.isPaused());

        // Stopping clears the paused flag as well as playback, unlike pausing.
        music.stopBackgroundMusic();
        assertFalse(music.isBackgroundMusicPlaying());
        assertFalse("stopped music is not resumed", music.isPaused());
        music.end();
        // After end the volume reads 0, the same value the missing-asset test sees when no player
        // exists.
        assertEquals(0f, music.getBackgroundVolume(), 0f);
    }

    @Test
    public void withoutLoopingTheTrackEnds() {
        music.playBackgroundMusic("music.mp3", false);
        idle(1500);
        assertFalse(music.isBackgroundMusicPlaying());
    }

    @Test
    public void missingAssetLeavesNoPlayer() {
        music.playBackgroundMusic("absent.mp3", true);
        assertFalse(music.isBackgroundMusicPlaying());
        assertEquals(0f, music.getBackgroundVolume(), 0f);
        // Resume with no player neither starts playback nor throws.
        music.resumeBackgroundMusic();
        assertFalse(music.isBackgroundMusicPlaying());
    }
}
