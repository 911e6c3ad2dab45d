/*
 * Checks the My Works screen reached from the home screen. Pictures in the hidden ".Photo Frames"
 * folder under shared Pictures are listed newest first, and tapping one starts ShareActivity with
 * its absolute path. An empty folder shows the empty notice instead. setUp starts Picasso's
 * provider, grants storage write and fixes the folder both tests read. openFromHome builds the
 * home activity, clicks My Works and builds whatever activity that click started.
 */
package com.cyvaria.photoframe.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import app.ui.mywork.MyWorkScreen;
import app.ui.path.adapter.PathAdapter;

import com.softtexsol.photoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    private File folder;

    @Before
    public void setUp() {
        TestSupport.startProviders();
        // Granted before any activity is built, so the listing screen starts with write access
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.WRITE_EXTERNAL_STORAGE);
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ".Photo Frames");
    }

    /**
     * TestSupport.next fails the test if the click started anything other than MyWorksActivity. It
     * also drains the for-result record, so later getNextStartedActivity calls see only newer
     * starts.
     */
    private MyWorksActivity openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnMyWorks).performClick();
        return TestSupport.next(home, MyWorksActivity.class);
    }

    /** Home -> My Works lists the saved pictures newest first; a tap opens ShareActivity with it. */
    @Test
    public void listsNewestFirstAndOpensShare() throws Exception {
        folder.mkdirs();
        // The two names differ only in their number, 1700000000000 against 1700000090000, so the
        // file with the larger number is the one expected first.
        File older = new File(folder, "1700000000000.jpg");
        File newer = new File(folder, "1700000090000.jpg");
        for (File file : new File[]{older, newer}) {
            c.i.a.a.i.e(file, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        }
        MyWorksActivity works = openFromHome();
        final MyWorkScreen screen = (MyWorkScreen) works.frameView;
        final PathAdapter adapter = (PathAdapter) screen.adapter;
        // The adapter fills off the main thread, so the test idles the looper until both items
        // arrive rather than asserting right after launch.
        TestSupport.waitUntil(() -> adapter.getItemCount() == 2);
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), adapter.paths);
        assertEquals(View.GONE, screen.emptyContainer.getVisibility());

        // Position 1 is the second row, which after newest-first ordering holds the older picture.
        // The click goes to the row's container view, not the row itself.
        TestSupport.tapItem(screen.workList, 1, R.id.container);
        Intent share = shadowOf(works).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), share.getStringExtra("_image_location_"));
    }

    /** With nothing saved, the empty notice shows. */
    @Test
    public void emptyFolderShowsNotice() throws Exception {
        final MyWorkScreen screen = (MyWorkScreen) openFromHome().frameView;
        // No folder is created here, so the list stays empty. Waiting on the notice rather than
        // the count makes the test wait for loading to finish, since a count of 0 also holds
        // before loading.
        TestSupport.waitUntil(() -> screen.emptyContainer.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.adapter.getItemCount());
    }
}
