/*
 * Shows a draggable floating icon over an activity's decor view, and a tap on it toggles a
 * scrollable text box next to it. The views are built lazily on the first show call, and the
 * container is attached by posting a ProbNoticeTask with code 2. hide fades the box (code 0 at the
 * end) and posts code 1. The icon's touch listener treats movement over 5 px as a drag, clamps the
 * icon to the screen and snaps it to the nearer side edge. A tap calls performClick, which reaches
 * the ProbNoticeClickListener. Static accessors give the listener and the helper classes access to
 * private members.
 */
package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.app.cn.huawei.StringFog;
import com.app.core.ProbNoticeTask;
import com.app.core.ProbNoticeClickListener;

public class ProbNotice {
    private final Activity context;
    private ViewGroup decorView;
    private FrameLayout container;
    private ImageView iconView;
    private ScrollView scrollView;
    private TextView infoView;
    private String infoText;

    public ProbNotice(Activity context) {
        // Starts with empty text. show(String) later keeps this text when given null or an empty
        // string.
        this(context, "");
    }

    /**
     * Rounds to the nearest pixel. For example, 58 dp at density 2.75 gives 159.5 + 0.5, which is
     * 160 px.
     */
    private int dp2px(int value) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Reads the system Resources' display metrics in pixels. Dragging, snapping and box placement
     * all use these values.
     */
    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private void hideScrollView() {
        scrollView.setVisibility(View.GONE);
    }

    private void removeContainer() {
        decorView.removeView(container);
    }

    private void onIconClick(View v) {
        toggleInfoBox();
    }

    private void showContainer() {
        decorView.addView(container);
        container.bringToFront();
        iconView.bringToFront();
    }

    private void hideInfoBox() {
        scrollView.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupDragLogic() {
        iconView.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state lives in the listener itself and is reset on each ACTION_DOWN.
            public float downX, downY;
            public int origX, origY;
            public boolean isDragging = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw coordinates are screen-based, so the deltas stay correct while the
                        // icon itself moves.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        origX = params.leftMargin;
                        origY = params.topMargin;
                        isDragging = false;
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // While the text box is visible, moves are consumed but ignored, which
                        // keeps the icon beside its box.
                        if (getScrollView(ProbNotice.this).getVisibility() == View.VISIBLE) {
                            return true;
                        }
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);

                        // Once the 5 px threshold is crossed, the gesture counts as a drag until
                        // the next ACTION_DOWN.
                        if (Math.abs(dx) > 5 || Math.abs(dy) > 5) isDragging = true;
                        if (isDragging) {
                            // Clamps the margin to between 0 and the screen width minus the icon
                            // width. With a width of 1080, an icon of 160, origX 0 and dx 1200,
                            // the margin becomes min(1200, 920), which is 920.
                            params.leftMargin = Math.max(0, Math.min(origX + dx, getScreenWidthOf(ProbNotice.this) - v.getWidth()));
                            params.topMargin = Math.max(0, Math.min(origY + dy, getScreenHeightOf(ProbNotice.this) - v.getHeight()));
                            v.setLayoutParams(params);
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        // A gesture that never crossed the threshold is a tap. performClick fires
                        // the click listener set in setupViews.
                        if (!isDragging) {
                            getIconView(ProbNotice.this).performClick();
                        } else {
                            // Snap the icon to the nearest screen edge
                            int centerX = params.leftMargin + v.getWidth() / 2;
                            // With leftMargin 300 and an icon width of 160, the center is 380.
                            // That is less than 540, so the icon snaps to 0.
                            if (centerX < getScreenWidthOf(ProbNotice.this) / 2) {
                                params.leftMargin = 0;
                            } else {
                                params.leftMargin = getScreenWidthOf(ProbNotice.this) - v.getWidth();
                            }
                            v.setLayoutParams(params);
                            getIconView(ProbNotice.this).bringToFront();
                        }
                        return true;
                }
                // Other actions, such as ACTION_CANCEL, are not consumed.
                return false;
            }
        });
    }

    private void setupViews() {
        container = new FrameLayout(context);
        FrameLayout.LayoutParams container_params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        container.setLayoutParams(container_params);

        iconView = new ImageView(context);
        @SuppressLint("DiscouragedApi") int resId = context.getResources().getIdentifier(
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                StringFog.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
        if (resId > 0) {
            iconView.setImageResource(resId);
        } else {
            iconView.setImageResource(android.R.drawable.ic_menu_report_image);
        }
        // The icon is a 58 dp square.
        int iconSize = dp2px(32 + 12 + 14);
        FrameLayout.LayoutParams icon_params = new FrameLayout.LayoutParams(iconSize, iconSize);
        icon_params.leftMargin = 0;
        // The icon starts at the left edge, 70% of the way down the screen.
        icon_params.topMargin = (int) (getScreenHeight() * 0.7);
        iconView.setLayoutParams(icon_params);
        container.addView(iconView);

        scrollView = new ScrollView(context);
        FrameLayout.LayoutParams scroll_params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        scrollView.setLayoutParams(scroll_params);


        infoView = new TextView(context);

        // 0xCCFFFFFF is partly transparent white behind black text with 20 px padding.
        infoView.setBackgroundColor(0xCCFFFFFF);
        infoView.setTextColor(0xff000000);
        infoView.setPadding(20, 20, 20, 20);
        infoView.setText(infoText);

        scrollView.addView(infoView);
        // The box stays hidden until toggleInfoBox first makes it visible.
        scrollView.setVisibility(View.GONE);

        container.addView(scrollView);

        iconView.setOnClickListener(new ProbNoticeClickListener(this));
        setupDragLogic();

        container.setClipChildren(false);
        container.setClipToPadding(false);
    }

    /**
     * Recomputes the box position from the icon's current margins on every toggle. measure(0, 0)
     * measures the text with no constraints, and the width is then capped at 70% of the screen.
     * The box goes to the right of the icon when the icon's center is in the left half, and to its
     * left otherwise. On a 1080 px screen with text 900 px wide, the width is 756. An icon at 0
     * puts the box at 160, and an icon at 920 puts it at 164.
     */
    private void toggleInfoBox() {
        FrameLayout.LayoutParams icon_params = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        FrameLayout.LayoutParams box_params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        infoView.measure(0, 0);
        box_params.width = Math.min(infoView.getMeasuredWidth(), (int) (getScreenWidth() * 0.7));
        box_params.topMargin = icon_params.topMargin;

        if (icon_params.leftMargin + iconView.getWidth() / 2 < getScreenWidth() / 2) {
            box_params.leftMargin = icon_params.leftMargin + iconView.getWidth();
        } else {
            box_params.leftMargin = icon_params.leftMargin - box_params.width;
        }

        scrollView.setLayoutParams(box_params);

        if (scrollView.getVisibility() == View.VISIBLE) {
            // Fades out over 200 ms and hands code 3 to ProbNoticeTask when the fade ends.
            scrollView.animate().alpha(0f).setDuration(200).withEndAction(new ProbNoticeTask(this, 3)).start();
        } else {
            // Alpha is set to 0 before the box becomes visible, so the fade-in starts from fully
            // transparent.
            scrollView.setAlpha(0f);
            scrollView.setVisibility(View.VISIBLE);
            scrollView.animate().alpha(1f).setDuration(200).start();
        }
    }

    public void hide() {
        // Does something only while the container is attached. The removal task (code 1) is posted
        // right away, whether or not the fade runs.
        if (container.getParent() != null) {
            if (scrollView.getVisibility() == View.VISIBLE) {
                scrollView.animate().alpha(0f).setDuration(200).withEndAction(new ProbNoticeTask(this,0)).start();
            }
            decorView.post(new ProbNoticeTask(this, 1));
        }
    }

    public void show() {
        show(null);
    }

    public ProbNotice(Activity context, String infoText){
        this.context = context;
        this.infoText = infoText;
    }

    public void show(String infoText){
        // The decor view is captured and the views are built only once, on the first call. Later
        // calls reuse them.
        if (decorView == null) {
            decorView = (ViewGroup) context.getWindow().getDecorView();
            setupViews();
        }
        if (infoText != null && !infoText.isEmpty()) {
            this.infoText = infoText;
            infoView.setText(infoText);
        }
        // Attachment is posted to the decor view only while the container has no parent.
        if (container.getParent() == null) {
            decorView.post(new ProbNoticeTask(this, 2));
        }
    }

    /**
     * These static accessors expose private fields and methods to the touch listener and to
     * ProbNoticeTask and ProbNoticeClickListener.
     */
    public static ScrollView getScrollView(ProbNotice probNotice) {
        return probNotice.scrollView;
    }

    public static void hideScrollViewFor(ProbNotice probNotice) {
        probNotice.hideScrollView();
    }

    public static void hideInfoBoxFor(ProbNotice probNotice) {
        probNotice.hideInfoBox();
    }

    public static void showContainerFor(ProbNotice probNotice) {
        probNotice.showContainer();
    }

    public static ImageView getIconView(ProbNotice probNotice) {
        return probNotice.iconView;
    }

    public static int getScreenHeightOf(ProbNotice probNotice) {
        return probNotice.getScreenHeight();
    }

    public static int getScreenWidthOf(ProbNotice probNotice) {
        return probNotice.getScreenWidth();
    }

    public static void removeContainerFor(ProbNotice probNotice) {
        probNotice.removeContainer();
    }

    public static void toggleInfoBoxFor(ProbNotice probNotice, View v) {
        probNotice.onIconClick(v);
    }
}
