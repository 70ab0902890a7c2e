// Stand-in for the ad SDK's image loader (the ad service is not rebuilt here): nothing is fetched;
// the view gets a plain grey placeholder and the url as its tag.
package com.adsdk.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public final class ImageLoader {
    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public void load(ImageView view, String url) {
        view.setTag(url);
        view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }
}
