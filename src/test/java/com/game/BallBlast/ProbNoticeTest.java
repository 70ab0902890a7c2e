/*
 * Tests ProbNotice, a floating icon placed over the activity's decor view that opens a scrolling
 * box holding the given text. Setup shows it, idles the main looper so posted work has run, and
 * reaches icon and box through static getters. A tap toggles the box. A drag moves the icon by the
 * finger's offset and on release snaps it to the nearer side edge, and drags are ignored while the
 * box is open. hide removes the icon.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProbNoticeTest {
    private Activity activity;
    private ProbNotice notice;
    private ImageView icon;
    private ScrollView box;

    @Before
    public void show() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        notice = new ProbNotice(activity);
        notice.show("odds: 1%");
        idle(0);
        icon = ProbNotice.getIconView(notice);
        box = ProbNotice.getScrollView(notice);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sends a touch to the icon at coordinates relative to it; the icon's position is then read
     * from its FrameLayout margins.
     */
    private void touch(int action, float x, float y) {
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private int left() {
        return ((FrameLayout.LayoutParams) icon.getLayoutParams()).leftMargin;
    }

    @Test
    public void iconFloatsOnTheDecorViewAndATapTogglesTheInfoBox() {
        ViewGroup container = (ViewGroup) icon.getParent();
        assertSame(activity.getWindow().getDecorView(), container.getParent());
        assertEquals("odds: 1%", ((TextView) box.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, box.getVisibility());
        // A down and up without movement counts as a tap and opens the box. performClick then
        // closes it, and the box reads GONE once 300 ms have run.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.VISIBLE, box.getVisibility());
        icon.performClick();
        idle(300);
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void dragMovesTheIconAndSnapsItToTheNearerEdge() {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int top = ((FrameLayout.LayoutParams) icon.getLayoutParams()).topMargin;
        touch(MotionEvent.ACTION_DOWN, 0, 300);
        // Moving 40 right and 20 up from (0, 300) shifts the margins by the same amounts: left 40,
        // top less 20.
        touch(MotionEvent.ACTION_MOVE, 40, 280);
        assertEquals(40, left());
        assertEquals(top - 20, ((FrameLayout.LayoutParams) icon.getLayoutParams()).topMargin);
        // Released at left 40, nearer the left edge, the icon snaps to 0, and the drag does not
        // open the box.
        touch(MotionEvent.ACTION_UP, 40, 280);
        assertEquals(0, left());
        assertEquals(View.GONE, box.getVisibility());

        touch(MotionEvent.ACTION_DOWN, 0, 300);
        // Dragged to the screen width, the icon is nearer the right edge and rests flush there, at
        // screenWidth minus its own width.
        touch(MotionEvent.ACTION_MOVE, screenWidth, 300);
        touch(MotionEvent.ACTION_UP, screenWidth, 300);
        assertEquals(screenWidth - icon.getWidth(), left());
    }

    @Test
    public void dragIsIgnoredWhileTheInfoBoxIsOpen() {
        // With the box open, a 100-pixel drag leaves the icon at left 0.
        icon.performClick();
        touch(MotionEvent.ACTION_DOWN, 0, 300);
        touch(MotionEvent.ACTION_MOVE, 100, 300);
        assertEquals(0, left());
    }

    @Test
    public void hideRemovesTheIcon() {
        icon.performClick();
        // After hide and 300 ms the icon's container is detached from the decor view and the box
        // is closed.
        notice.hide();
        idle(300);
        assertNull(icon.getParent().getParent());
        assertEquals(View.GONE, box.getVisibility());
    }
}
