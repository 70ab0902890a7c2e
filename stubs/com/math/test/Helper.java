// Stand-in for the Unity game's bridge (the engine is not rebuilt here): keeps the last ad result
// handed to the game.
package com.math.test;

public class Helper {
    public static int lastADCallback = -1;

    public static void setADCallback(int result) {
        lastADCallback = result;
    }
}
