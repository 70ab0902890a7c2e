// Stand-in for the Mi ad SDK's start activity (the ad service is not rebuilt here): only the two
// static callbacks the app sets, kept for the SDK to call.
package com.android.mi;

import java.util.function.BooleanSupplier;

public class StartActivity {
    public static Runnable sUserAgreedPrivacyCallback;
    public static BooleanSupplier onlineStartTimeCallback;
}
