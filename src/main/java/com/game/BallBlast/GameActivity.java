package com.game.BallBlast;

import android.os.Bundle;
import android.view.Window;

import com.game.kysccf.cn.huawei.StringFog;
import com.math.test.Helper;

public class GameActivity extends UnityPlayerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        GameSdk.activityOnCreate(this);
        UnitySplashSDK.getInstance().onCreate(this, null);
    }

    public void ShowRewardAd() {
        StringFog.decrypt(new byte[]{}, new byte[]{});
        StringFog.decrypt(new byte[]{}, new byte[]{});
        Loading.getInstance().show(loading -> runShowRewardAd(this, loading));
    }

    @Override
    public void AD_QuitGame() {
        GameSdk.exit(this);
    }

    public void showInterstitial() {
        StringFog.decrypt(new byte[]{}, new byte[]{});
        StringFog.decrypt(new byte[]{}, new byte[]{});
        GameSdk.showInterstitial();
    }

    public static void runShowRewardAd(final GameActivity activity, final Loading loading) {
        GameSdk.showRewardAd(activity, new MyAdCallback() {
            @Override
            public void onFailed() {
                Helper.setADCallback(0);
                loading.hide();
            }

            @Override
            public void onSuccess() {
                Helper.setADCallback(1);
                loading.hide();
            }
        });
    }
}
