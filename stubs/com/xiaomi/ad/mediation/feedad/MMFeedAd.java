// Stand-in for the Xiaomi mediation SDK's feed ad (the ad service is not rebuilt here): registering
// a view reports the ad's show to the listener, and a click on a click view reports a click.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.MMLoadedAd;

import java.util.ArrayList;
import java.util.List;

public class MMFeedAd extends MMLoadedAd {
    public String title = "";
    public int interactionType;
    public MMAdImage icon;
    public final List<MMAdImage> imageList = new ArrayList<>();
    public FeedAdInteractionListener listener;

    public String getTitle() {
        return title;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public MMAdImage getIcon() {
        return icon;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    public void registerView(Context context, ViewGroup adView, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams logoParams,
                             FeedAdInteractionListener l, FeedAdVideoListener videoListener) {
        listener = l;
        for (View v : clickViews) {
            v.setOnClickListener(view -> l.onAdClicked(this));
        }
        l.onAdShown(this);
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdClosed(MMFeedAd ad);
    }

    public interface FeedAdVideoListener {
    }
}
