/*
 * Robolectric tests for the page transformers and the asset request handler. The at() helper
 * applies a transformer to a fresh 100x100 view and flattens alpha, rotation, scale, visibility
 * and translation into one string, so each assertion checks the page's whole state at once.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.transform.FlipXTransformer;
import app.transform.FlipYTransformer;
import app.transform.RotateXZoomTransformer;
import app.transform.ZoomFadeTransformer;

import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /** alpha, rotation, scale, visibility, translation */
    private static String at(ViewPager.PageTransformer transformer, float position) {
        // A new View is made on every call, so nothing carries over from an earlier position; it
        // starts with alpha 1, scale 1 and visible.
        View page = new View(RuntimeEnvironment.getApplication());
        // Laying the page out to a width of 100 makes the translations readable: in every case
        // here translationX is -position * 100, for example 25.0 at -0.25.
        page.layout(0, 0, 100, 100);
        transformer.transformPage(page, position);
        // A GONE page would print an empty visibility field, because only VISIBLE and INVISIBLE
        // are named.
        return page.getAlpha() + " " + page.getRotationX() + "/" + page.getRotationY() + " "
                + page.getScaleX() + "/" + page.getScaleY() + " "
                + (page.getVisibility() == View.VISIBLE ? "shown" : page.getVisibility() == View.INVISIBLE ? "hidden" : "")
                + " " + page.getTranslationX() + "/" + page.getTranslationY();
    }

    /** The page transformers give the alpha, rotation, scale and visibility their comments say. */
    @Test
    public void pageTransformers() {
        FlipXTransformer flipX = new FlipXTransformer();
        assertEquals("1.0 315.0/0.0 1.0/1.0 shown 25.0/0.0", at(flipX, -0.25f));
        assertEquals("1.0 -315.0/0.0 1.0/1.0 shown -25.0/0.0", at(flipX, 0.25f));
        // Past half a page away the page is hidden even though its alpha is still 1.
        assertEquals("1.0 -225.0/0.0 1.0/1.0 hidden -75.0/0.0", at(flipX, 0.75f));
        // At -1.5, more than one page away, the page is hidden with alpha 0 and no rotation, yet
        // it is still shifted by the page offset.
        assertEquals("0.0 0.0/0.0 1.0/1.0 hidden 150.0/0.0", at(flipX, -1.5f));

        FlipYTransformer flipY = new FlipYTransformer();
        assertEquals("1.0 0.0/315.0 1.0/1.0 shown 25.0/0.0", at(flipY, -0.25f));
        assertEquals("1.0 0.0/-225.0 1.0/1.0 hidden -75.0/0.0", at(flipY, 0.75f));
        assertEquals("0.0 0.0/0.0 1.0/1.0 hidden -150.0/0.0", at(flipY, 1.5f));

        RotateXZoomTransformer rotate = new RotateXZoomTransformer();
        assertEquals("1.0 1890.0/0.0 0.75/0.75 shown 25.0/-250.0", at(rotate, -0.25f));
        // Near a full page the zoom shrinks to 0.4 and the page is hidden, in contrast with the
        // 0.75 shown at -0.25.
        assertEquals("1.0 -1188.0/0.0 0.4/0.4 hidden -90.0/-900.0", at(rotate, 0.9f));
        assertEquals("0.0 0.0/0.0 1.0/1.0 hidden 150.0/0.0", at(rotate, -1.5f));

        ZoomFadeTransformer zoomFade = new ZoomFadeTransformer();
        assertEquals("0.8 0.0/0.0 0.8/0.8 shown 0.0/0.0", at(zoomFade, 0.2f));
        // Scale bottoms out at 0.65: both -0.5 and 0.9 give it, while 0.2 gives 0.8.
        assertEquals("0.5 0.0/0.0 0.65/0.65 shown 0.0/0.0", at(zoomFade, -0.5f));
        assertEquals("0.3 0.0/0.0 0.65/0.65 shown 0.0/0.0", at(zoomFade, 0.9f));
        // Two pages away the page stays shown at full scale but with alpha 0.
        assertEquals("0.0 0.0/0.0 1.0/1.0 shown 0.0/0.0", at(zoomFade, 2f));
    }

    /** c.h.a.AssetRequestHandler takes file:///android_asset/ uris only, and opens the asset. */
    @Test
    public void assetRequestHandler() throws Exception {
        // Built on the application context, so it reads the test app's own assets.
        c.h.a.AssetRequestHandler handler = new c.h.a.AssetRequestHandler(RuntimeEnvironment.getApplication());
        Request asset = new Request.Builder(Uri.parse("file:///android_asset/note.txt")).build();
        assertTrue(handler.canHandleRequest(asset));
        // Only this exact scheme and prefix qualify: a plain file path fails, and so does the
        // content scheme with the same path.
        assertFalse(handler.canHandleRequest(new Request.Builder(Uri.parse("file:///sdcard/note.txt")).build()));
        assertFalse(handler.canHandleRequest(new Request.Builder(Uri.parse("content://android_asset/note.txt")).build()));
        // Loads with network policy 0, since assets need no network.
        RequestHandler.Result result = handler.load(asset, 0);
        // Depends on the test asset note.txt holding exactly this text, including its trailing
        // newline.
        assertEquals("asset for the handler test\n", Okio.buffer(result.getSource()).readUtf8());
    }
}
