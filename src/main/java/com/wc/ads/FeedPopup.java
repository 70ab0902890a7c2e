/*
 * A popup window, sized in dp, that holds a feed ad. Its touch listener moves the window by the
 * finger's raw screen offset once the movement passes the system touch slop. The window position
 * lives in posX/posY: the listener reads it at touch down and writes it during a drag.
 */
package com.wc.ads;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import com.adsdk.util.DisplayUtils;

/** Floating window of a feed ad; dragging its ad view moves it. posX/posY stay -1 until it is placed. */
public class FeedPopup extends PopupWindow {
    public final Activity activity;
    public FeedAdView adView;
    public int posX = -1;
    public int posY = -1;

    public final View.OnTouchListener dragListener = new View.OnTouchListener() {
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // The drag starts from the stored position, so posX/posY must match where the
                    // popup is actually shown.
                    startX = posX;
                    startY = posY;
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);
                    int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
                    // Moves within the slop pass through. For example, with slop 8, dx 5 returns
                    // false and dx 9 starts the drag.
                    if (!dragging && Math.abs(dx) <= slop && Math.abs(dy) <= slop) return false;
                    dragging = true;
                    posX = startX + dx;
                    posY = startY + dy;
                    // Width and height of -1 keep the window's current size.
                    update(posX, posY, -1, -1);
                    return true;
                default:
                    // Up and cancel return whether a drag happened, so the up that ends a drag is
                    // consumed and never becomes a click.
                    return dragging;
            }
        }
    };

    public FeedPopup(Activity activity, int widthDp, int heightDp) {
        super(activity);
        this.activity = activity;
        setWidth(DisplayUtils.dp2px(activity, widthDp));
        setHeight(DisplayUtils.dp2px(activity, heightDp));
    }
}
