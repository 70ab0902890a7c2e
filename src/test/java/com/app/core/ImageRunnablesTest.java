/*
 * Covers the image pipeline's runnables around an ImageTarget that wraps an ImageView.
 * DisplayImageRunnable passes a load task's uri, the target's view and the current and total
 * counts to the task's progress listener. PostProcessRunnable runs the request's post-processor on
 * the loaded bitmap. It then displays the result in the target's view, at once when the options
 * ask for sync, otherwise by posting to the given handler.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageRunnablesTest {
    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    private final ImageTarget target = new ImageTarget(view);
    private final Bitmap loaded = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    private final Bitmap processed = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    /**
     * Reads back the bitmap the view now shows, or null when no drawable has been set.
     */
    private Bitmap shown() {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private void postProcess(boolean sync, Handler handler) {
        ImageRequestInfo info = new ImageRequestInfo("key", target, new ImageRequestInfo.Options(
                bitmap -> bitmap == loaded ? processed : null, sync));
        new PostProcessRunnable(new ImageTaskEngine(), loaded, info, handler).run();
    }

    @Test
    public void progressReachesTheListenerWithTheTargetsView() {
        Object[] got = new Object[4];
        ImageProgressListener listener = (uri, v, current, total) -> {
            got[0] = uri;
            got[1] = v;
            got[2] = current;
            got[3] = total;
        };
        new DisplayImageRunnable(new LoadAndDisplayImageTask(listener, "http://img", target), 3, 10).run();
        assertEquals(Arrays.asList("http://img", view, 3, 10), Arrays.asList(got));
    }

    @Test
    public void synchronousPostProcessingDisplaysAtOnce() {
        postProcess(true, new Handler(Looper.getMainLooper()));
        assertSame(processed, shown());
    }

    @Test
    public void otherwisePostProcessedBitmapIsDisplayedThroughTheHandler() {
        postProcess(false, new Handler(Looper.getMainLooper()));
        // Without sync the display is posted to the main-looper handler, so the view stays empty
        // until that looper runs.
        assertNull(shown());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(processed, shown());
    }
}
