/*
 * Starts the game SDK when the application is created, with an empty completion callback.
 */
package com.game.BallBlast;

import android.app.Application;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GameSdk.initialization(this, () -> {
        });
    }
}
