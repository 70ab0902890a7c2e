// Stand-in for the privacy helper (not rebuilt here): records the activity it was asked to show its
// floating privacy entry on.
package com.game.privacy;

import android.app.Activity;

public class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public Activity floatShownOn;

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public void showFloatPrivacy(Activity activity) {
        floatShownOn = activity;
    }
}
