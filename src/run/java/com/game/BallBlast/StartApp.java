/*
 * Runs the whole app under Robolectric as one JUnit test. It builds and sets up GameActivity, then
 * advances the main looper 3.5 seconds so delayed startup work runs. It prints the application and
 * activity classes, the recorded ad SDK calls and where the privacy float showed. It then prints
 * the decor view tree and renders the decor into target/screen.png.
 */
package com.game.BallBlast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.mi.MiAdManager;
import com.game.privacy.PrivacyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the app (GameApplication + GameActivity) under Robolectric, prints the screen and saves it as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // idleFor moves the paused looper's clock forward and runs each task posted within that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName() + ", finishing=" + activity.isFinishing());
        System.out.println("Ad SDK calls: " + MiAdManager.getInstance().calls);
        System.out.println("Privacy float shown on: " + PrivacyManager.getInstance().floatShownOn);
        System.out.println("On screen:");
        View decor = activity.getWindow().getDecorView();
        print(decor, "  ");
        // Native graphics mode makes draw produce real pixels. A decor of width or height zero
        // would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level adds two spaces, so indentation shows depth in the view tree.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
