// Stand-in for the Mi ad SDK's base activity (the ad service is not rebuilt here).
package com.android.mi;

import android.app.Activity;

public class MiActivity extends Activity {
}
