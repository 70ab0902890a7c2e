/*
 * Takes the result of a feed ad request and decides how to show it. It keeps the first unexpired
 * ad and fills in positionId, title, adId, adType and the bidding flag, then either hands the ad
 * to the manager's existing popup or builds a new floating view in code. The new FeedAdView holds
 * a centred image container, a small label and a close button; it is registered with the SDK and
 * wrapped in a FeedPopup that is positioned and shown over the activity. The manager's currentAd,
 * feedPopup and feedView are replaced along the way, and both listener classes read this object's
 * fields later. A missing ad and a load error both report code 3.
 */
package com.wc.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.gs.mi.AdCallback;
import com.adsdk.util.AdErrors;
import com.adsdk.util.AdUtils;
import com.adsdk.util.BiddingUtils;
import com.adsdk.util.CloseStyle;
import com.adsdk.util.DefaultCloseClickListener;
import com.adsdk.util.DisplayUtils;
import com.adsdk.util.FeedAdInfo;
import com.adsdk.util.FeedAdLoadListener;
import com.adsdk.util.FeedVideoListener;
import com.adsdk.util.ImageLoader;
import com.adsdk.util.PlacementConfig;
import com.adsdk.util.RemoteConfig;
import com.adsdk.util.SafeInteractionListener;
import com.adsdk.util.SmallCloseClickListener;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

    public class AdManager$FeedLoadCallback extends FeedAdLoadListener {
        public final AdManager manager;
        public final AdCallback callback;
        public final Activity activity;
        public final String adSlot;
        public final int requestCode;
        /**
         * widthDp and heightDp are only passed on to the FeedPopup constructor.
         */
        public final int widthDp;
        public final int heightDp;
        /** 广告信息 */
        public String positionId;
        public String title;
        public String adId;
        /**
         * adType stays -1 and biddingEnabled false until a loaded ad yields FeedAdInfo data.
         */
        public int adType = -1;
        public boolean biddingEnabled = false;

        public AdManager$FeedLoadCallback(AdManager mgr, String posId, AdCallback cb,
                                Activity act, String slot, int reqCode, int width, int height) {
            manager = mgr;
            callback = cb;
            activity = act;
            adSlot = slot;
            requestCode = reqCode;
            widthDp = width;
            heightDp = height;
            positionId = posId;
        }

        @Override
        public void onFeedAdLoaded(List<MMFeedAd> adList) {
            MMFeedAd ad = null;
            if (adList != null && adList.size() > 0) {
                // Only the first ad in the list is used; a null or empty list leaves ad null and
                // falls through to the failure report at the end.
                ad = adList.get(0);
            }
            // When checkExpired is off, expiry is not checked and an expired ad is still shown.
            if (ad != null && (!manager.checkExpired || !ad.isExpired())) {
                // The request tag on the inherited listener replaces the constructor's posId; when
                // useAdPositionId is on, the config's adPositionId then overrides it.
                positionId = (String) tag;
                if (manager.useAdPositionId && ad.getConfig() != null) {
                    positionId = ad.getConfig().adPositionId;
                }

                // If FeedAdInfo extracts nothing, title, adId and adType keep their earlier values
                // and the bidding flag is not recomputed.
                Object adObj = FeedAdInfo.extract(ad);
                if (adObj != null) {
                    title = FeedAdInfo.getTitle(adObj);
                    adId = FeedAdInfo.getAdId(adObj);
                    adType = FeedAdInfo.getAdType(adObj);
                    biddingEnabled = BiddingUtils.isEnabled(activity, adId);
                    if (manager.isEnabled() && manager.isPlacementEnabled(9)) {
                        AdManager.bindAdObject(manager, adObj);
                    }
                }

                String adInfo = ad.getDspName() + AdUtils.decode(new byte[] {}, new byte[] {}) + ad.getWeight();
                int interactionType = ad.getInteractionType();
                // The SDK title is a fallback, used only when FeedAdInfo gave a null or empty
                // title.
                if (TextUtils.isEmpty(title)) {
                    title = ad.getTitle();
                }

                // First path: when feed placement 9 is enabled, the remote config is on,
                // canShowFeed agrees and a popup already exists, the manager shows the ad in its
                // own popup. Only a tracking event with code 3 is sent here, and no view is built.
                if (manager.isFeedEnabled(9) && RemoteConfig.getInstance().enabled
                        && manager.canShowFeed(activity, 9, positionId, title,
                        adId, AdUtils.formatWeight(ad.getWeight()), adType, biddingEnabled) && manager.feedPopup != null) {
                    manager.showFeedPopup(activity, (String) tag, callback, adSlot, ad);
                    manager.trackEvent(activity, positionId, title, adId,
                            AdUtils.decode(new byte[] {}, new byte[] {}), adSlot, 3,
                            AdUtils.decode(new byte[] {}, new byte[] {}) + biddingEnabled);
                    return;
                } else {
                    // Second path: if that check fails, an existing popup with a current ad is
                    // reused unless the placement rate is hit.
                    if (manager.isEnabled() && manager.feedEnabled) {
                        // 未命中比例配置时复用已有的悬浮窗
                        PlacementConfig config = AdManager.Holder.INSTANCE.placementConfig;
                        boolean hit = false;
                        // The rate counts only when the config has a name and a rate for its
                        // current key; 100 always hits and other values go to isHit. With no name
                        // or rate, hit stays false and reuse is tried.
                        if (!TextUtils.isEmpty(config.name) && config.rates.containsKey(config.currentKey)) {
                            int rate = config.rates.get(config.currentKey).intValue();
                            hit = rate == 100 || config.isHit(rate);
                        }
                        if (!hit && manager.feedPopup != null && manager.currentAd != null) {
                            manager.showFeedPopup(activity, (String) tag, callback, adSlot, ad);
                            return;
                        }
                    }

                    // Third path: the previous view and popup are released before the manager's
                    // fields are replaced below.
                    manager.removeFeedView();
                    manager.releasePopup();

                    FeedAdView feedAdView = new FeedAdView(activity);
                    // The interaction listener gets this callback, so its later events read the
                    // fields filled in above.
                    SafeInteractionListener listener = new SafeInteractionListener(
                            new AdManager$FeedLoadCallback$InteractionListener(this, adInfo, interactionType));
                    AdManager$FeedLoadCallback$CloseClickListener closeListener =
                            new AdManager$FeedLoadCallback$CloseClickListener(this);
                    feedAdView.ad = ad;
                    feedAdView.closeListener = closeListener;
                    feedAdView.interactionListener = listener;

                    FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    rootParams.gravity = Gravity.CENTER;
                    feedAdView.setLayoutParams(rootParams);
                    Context context = feedAdView.getContext();
                    LinearLayout container = new LinearLayout(context);
                    container.setOrientation(LinearLayout.HORIZONTAL);
                    container.setGravity(Gravity.CENTER);
                    container.setBackgroundColor(Color.TRANSPARENT);
                    FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    containerParams.gravity = Gravity.CENTER;
                    feedAdView.addView(container, containerParams);
                    int iconSize = AdUtils.feedIconSize;
                    // The configured icon size is clamped to 60..150 dp: 40 becomes 60, 200
                    // becomes 150 and 100 is kept.
                    if (iconSize <= 60) {
                        iconSize = 60;
                    } else if (iconSize >= 150) {
                        iconSize = 150;
                    }
                    int sizePx = feedAdView.dp2px(iconSize);
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(sizePx, sizePx);
                    imageParams.gravity = Gravity.CENTER;
                    imageView.setLayoutParams(imageParams);
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                    container.addView(imageView);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (feedAdView.ad.getImageList() != null && feedAdView.ad.getImageList().size() > 0) {
                        MMAdImage image = feedAdView.ad.getImageList().get(0);
                        ImageLoader.with(context).load(imageView, image.getUrl());
                        // With an image, the width follows its aspect ratio at a fixed height, or
                        // uses 1.5 when a dimension is not positive. At sizePx 180, a 640x320
                        // image gives 360x180 and an unknown size gives 270x180. With no images,
                        // the icon fills the square sizePx view.
                        imageParams.width = (int) (sizePx * (image.getWidth() > 0 && image.getHeight() > 0
                                ? image.getWidth() * 1.0F / image.getHeight() : 1.5F));
                        imageParams.height = sizePx;
                    } else {
                        MMAdImage icon = feedAdView.ad.getIcon();
                        if (icon != null && !TextUtils.isEmpty(icon.getUrl())) {
                            ImageLoader.with(context).load(imageView, icon.getUrl());
                        }
                    }
                    // The label is added after the container, so FrameLayout draws it above the
                    // image at the bottom-right corner.
                    TextView label = new TextView(context);
                    label.setTextSize(8.0F);
                    label.setTextColor(Color.WHITE);
                    label.setSingleLine(true);
                    label.setText(AdUtils.decode(new byte[] {}, new byte[] {}));
                    label.setBackgroundColor(Color.argb(80, 0, 0, 0));
                    FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    labelParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    labelParams.rightMargin = feedAdView.dp2px(3.0F);
                    labelParams.bottomMargin = feedAdView.dp2px(1.0F);
                    label.setLayoutParams(labelParams);
                    feedAdView.addView(label);
                    // registerView gets the whole FeedAdView as the only clickable and only
                    // creative view, with 0x0 logo params and the wrapped interaction listener.
                    ArrayList<View> clickViews = new ArrayList<>();
                    clickViews.add(feedAdView);
                    ArrayList<View> creativeViews = new ArrayList<>();
                    creativeViews.add(feedAdView);
                    FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(0, 0);
                    feedAdView.ad.registerView(context, feedAdView, container, clickViews, creativeViews, logoParams,
                            feedAdView.interactionListener, new FeedVideoListener());
                    AdManager sharedManager;
                    // The compact style is used when CloseStyle asks for it and the shared manager
                    // has not disabled it; it has an 11 dp button with 3 dp padding instead of 16
                    // dp with 4 dp.
                    if (CloseStyle.isCompact() && !(sharedManager = AdManager.Holder.INSTANCE).compactCloseDisabled) {
                        int padding = feedAdView.dp2px(3.0F);
                        int closeSize = feedAdView.dp2px(11.0F);
                        View closeView = new CloseButton(feedAdView.getContext());
                        closeView.setPadding(padding, padding, padding, padding);
                        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
                        closeParams.topMargin = closeParams.rightMargin = feedAdView.dp2px(5.0F);
                        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
                        if (feedAdView.closeListener == null) {
                            feedAdView.closeListener = new SmallCloseClickListener(feedAdView);
                        }
                        // In the compact style, the close listener is attached only when the
                        // shared manager is disabled or placement 9 is not close-locked; otherwise
                        // the button is added with no click action.
                        if (!sharedManager.isEnabled() || !sharedManager.isCloseLocked(9)) {
                            closeView.setOnClickListener(feedAdView.closeListener);
                        }
                        feedAdView.addView(closeView, closeParams);
                    } else {
                        int padding = feedAdView.dp2px(4.0F);
                        int closeSize = feedAdView.dp2px(16.0F);
                        View closeView = new CloseButton(feedAdView.getContext());
                        closeView.setPadding(padding, padding, padding, padding);
                        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
                        closeParams.topMargin = closeParams.rightMargin = feedAdView.dp2px(5.0F);
                        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
                        if (feedAdView.closeListener == null) {
                            feedAdView.closeListener = new DefaultCloseClickListener(feedAdView);
                        }
                        // The default style always attaches the close listener.
                        closeView.setOnClickListener(feedAdView.closeListener);
                        feedAdView.addView(closeView, closeParams);
                    }

                    // currentAd and feedPopup are replaced before the popup is shown; a later load
                    // reads both in the reuse check above.
                    manager.currentAd = ad;
                    manager.feedPopup = new FeedPopup(activity, widthDp, heightDp);
                    FeedPopup popup = manager.feedPopup;
                    popup.adView = feedAdView;
                    feedAdView.setDragListener(popup.dragListener);
                    popup.setContentView(popup.adView);
                    // 未设置位置时默认放在可见区域右侧、四分之一高度处
                    if (popup.posX < 0 || popup.posY < 0) {
                        Rect rect = new Rect();
                        popup.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        int width = rect.width();
                        int height = rect.height();
                        DisplayMetrics metrics = new DisplayMetrics();
                        popup.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                        int screenWidth = width <= 0 ? metrics.widthPixels : width;
                        popup.posY = (height <= 0 ? metrics.heightPixels : height) / 4;
                        popup.posX = screenWidth - DisplayUtils.dp2px(popup.activity, 14.0F)
                                - DisplayUtils.dp2px(popup.activity, 65.0F);
                    }
                    // posX and posY are offsets from the top-left of the decor view.
                    popup.showAtLocation(popup.activity.getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, popup.posX, popup.posY);
                    manager.feedView = feedAdView;
                    return ;
                }
            }

            // Reached when there is no usable ad: the caller gets code 3, and tracking uses the
            // raw request tag because positionId was not updated.
            manager.notifyResult(callback, 3);
            manager.trackEvent(activity, (String) tag, title, adId,
                    AdUtils.decode(new byte[] {}, new byte[] {}),
                    adSlot, 3, "");
        }

        @Override
        public void onFeedAdLoadError(MMAdError mmAdError) {
            // A load error is reported like a missing ad, with code 3, but through trackLoadError
            // with the SDK error description.
            manager.notifyResult(callback, 3);
            manager.trackLoadError(activity, (String) tag,
                    AdUtils.decode(new byte[] {}, new byte[] {}),
                    adSlot, 3,
                    AdErrors.describe(mmAdError, ""));
        }
    }
