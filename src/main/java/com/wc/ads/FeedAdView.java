/*
 * bind builds the view for one feed ad: an image sized from the ad's aspect ratio, then a close
 * button in the top corner. It then registers the view with the ad, using the image as the click
 * view. If a drag listener is set, it sees every touch before the children do. Once it claims an
 * event, the children get a cancel instead, so a drag never ends in an ad click or a close.
 */
package com.wc.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.adsdk.util.DisplayUtils;
import com.adsdk.util.ImageLoader;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

/** The view a feed ad is shown in; a drag listener may take its touches to move it. */
public class FeedAdView extends FrameLayout {
    public MMFeedAd ad;
    public View.OnClickListener closeListener;
    public MMFeedAd.FeedAdInteractionListener interactionListener;
    public View.OnTouchListener dragListener;

    public FeedAdView(Context context) {
        super(context);
    }

    public FeedAdView(Context context, int paddingDp) {
        super(context);
        int padding = dp2px(paddingDp);
        setPadding(padding, padding, padding, padding);
    }

    public int dp2px(float dp) {
        return DisplayUtils.dp2px(getContext(), dp);
    }

    public void setDragListener(View.OnTouchListener listener) {
        dragListener = listener;
    }

    /** Fills the view with the ad's image (or icon) and a close button, and registers it with the ad. */
    public void bind(MMFeedAd feedAd, MMFeedAd.FeedAdInteractionListener listener, View.OnClickListener onClose) {
        ad = feedAd;
        interactionListener = listener;
        closeListener = onClose;
        Context context = getContext();
        List<MMAdImage> images = feedAd.getImageList();
        // Uses the first image in the list. A null or empty list falls back to the icon, which may
        // also be null.
        MMAdImage image = images != null && !images.isEmpty() ? images.get(0) : feedAd.getIcon();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // With no image or an empty URL, the ImageView stays blank but is still added and sized.
        if (image != null && !TextUtils.isEmpty(image.getUrl())) {
            ImageLoader.with(context).load(imageView, image.getUrl());
        }
        int height = dp2px(100);
        // Width follows the image's aspect ratio at a fixed 100dp height. For example, 300x200
        // gives a ratio of 1.5, so at density 2 the view is 300x200 px. If either dimension is
        // missing or zero, the ratio is 1.5.
        float ratio = image != null && image.getWidth() > 0 && image.getHeight() > 0
                ? image.getWidth() * 1.0F / image.getHeight() : 1.5F;
        addView(imageView, new LayoutParams((int) (height * ratio), height));
        View closeView = new CloseButton(context);
        LayoutParams closeParams = new LayoutParams(dp2px(16), dp2px(16));
        closeParams.gravity = Gravity.TOP | Gravity.END;
        // The close handler goes only on the button. It is not registered with the ad.
        closeView.setOnClickListener(closeListener);
        addView(closeView, closeParams);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(imageView);
        // The same one-image list is passed for both view-list parameters.
        feedAd.registerView(context, this, this, clickViews, clickViews, new LayoutParams(0, 0), listener, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragListener != null && dragListener.onTouch(this, ev)) {
            // A drag is not a click: the children get a cancel instead.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            // The cancel copy clears any pressed state or pending click in the children. The
            // original event is never dispatched.
            super.dispatchTouchEvent(cancel);
            // obtain returns a pooled copy, which has to be recycled once dispatched.
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
