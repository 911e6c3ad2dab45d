package com.cyvaria.photoframe.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import app.ui.frame.list.FrameListView;

import com.softtexsol.photoframe.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

/** Drives the app the way a user taps through it, waiting for its threads and Picasso. */
public final class TestSupport {

    /** A merged manifest would start Picasso's provider with the app; Robolectric does not. */
    public static void startProviders() {
        // Called in each test's setup, since Robolectric starts every test with a fresh
        // application.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Shared storage as on a device: Robolectric puts the public folders outside its external
     * storage directory, which FileProvider's external-path is taken from. FileProvider keeps the
     * roots it read in a static cache, which would keep the last test's folders.
     */
    public static void startFileProvider() throws Exception {
        // sCache is a private field of androidx FileProvider. If a library update renames it,
        // getDeclaredField throws NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The parent of Pictures becomes the external storage root, so files under Pictures fall
        // inside the external-path root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // Started only after the cache is cleared and the storage is moved, so it reads the new
        // roots.
        Robolectric.setupContentProvider(FileProvider.class);
    }

    /** Idles the main looper in steps until the condition holds (loader threads, Picasso's batches). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 100 rounds of 100 ms looper time plus a 20 ms sleep. That is up to 10 s of looper time
        // and about 2 s of real time before the test fails.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            // idleFor only moves the looper clock forward, so this real sleep gives loader threads
            // time to post their results.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The activity that `from` started last, created, started and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric also records the start among those that want a result: drop it there too.
        shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the item at the position once the list has laid it out. */
    public static void tapItem(final RecyclerView list, final int position, int id) throws Exception {
        // As a user would, scroll to it first: the grid may have moved as its previews loaded.
        list.scrollToPosition(position);
        // A holder exists only once the item is laid out; until then the tap would have no view.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        item.findViewById(id).performClick();
    }

    /** Home -> Frames -> a tap on the frame at the position -> the editor it opens. */
    public static FrameEditingActivity openEditor(int position) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnFrame).performClick();
        BrowseFrameActivity browse = next(home, BrowseFrameActivity.class);
        final RecyclerView list = ((FrameListView) browse.frameView).frameList;
        // The browse list must show all six frames before any position is tapped.
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        tapItem(list, position, R.id.container);
        return next(browse, FrameEditingActivity.class);
    }
}
