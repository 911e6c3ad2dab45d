/*
 * Robolectric tests for frame browsing and editing, the frame loader's locking rule and the
 * spacing item decoration. Editor tests open the editor through TestSupport and poll with
 * waitUntil, because image loading and resizing finish asynchronously. Before each test, setUp
 * starts the providers and clears the shared holder's static frames.
 */
package com.cyvaria.photoframe.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.SpacingItemDecoration;
import app.loader.FrameLoadTask;
import app.loader.FrameLoader;
import app.photo.frames.data.FrameEditingActivityHolder;
import app.photo.frames.data.LocalPrefs;
import app.ui.frame.adapter.FrameAdapter;
import app.ui.frame.editor.FrameEditorView;

import com.photoframe.app.model.frame.Frame;
import com.softtexsol.photoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {

    @Before
    public void setUp() {
        // The holder's fields are static and outlive each test's activities, so clearing them
        // keeps a frame chosen in one test from reaching the next.
        TestSupport.startProviders();
        FrameEditingActivityHolder.currentFrame = null;
        FrameEditingActivityHolder.rewardFrame = null;
    }

    private static FrameAdapter adapter(FrameEditingActivity editor) {
        return (FrameAdapter) ((FrameEditorView) editor.frameView).adapter;
    }

    /** Home -> Frames -> an unlocked frame -> the editor draws it, its layers sized to the fit. */
    @Test
    public void browseAndApplyFrame() throws Exception {
        // Positions are zero-based: position 1 yields frame_2.
        FrameEditingActivity editor = TestSupport.openEditor(1);
        assertEquals(R.drawable.frame_2, FrameEditingActivityHolder.currentFrame.resourceId);
        final FrameEditorView view = (FrameEditorView) editor.frameView;
        // Waits on the sticker layer's width before reading any layer, since the sizes are set
        // only after the frame image has loaded.
        TestSupport.waitUntil(() -> view.stickerView.getLayoutParams().width > 0);
        // frame_2 is 400x300: it fills the width and keeps its proportions.
        int width = view.viewWidth;
        assertTrue(width > 0);
        assertEquals(width, view.foreground.getLayoutParams().width);
        // A tolerance of 1 absorbs integer rounding; for example a width of 480 gives 360.
        assertEquals(width * 3 / 4, view.foreground.getLayoutParams().height, 1);
        assertEquals(view.foreground.getLayoutParams().height, view.background.getLayoutParams().height);
        assertEquals(view.foreground.getLayoutParams().height, view.stickerView.getLayoutParams().height);
    }

    /** The editor's strip: opened by its button, a pick applies the frame, outside touches and Back close it. */
    @Test
    public void editorStripAppliesAndCloses() throws Exception {
        // A locked frame opens the editor with none applied.
        FrameEditingActivity editor = TestSupport.openEditor(4);
        final FrameEditorView view = (FrameEditorView) editor.frameView;
        // The strip holds all six frames once the loader's result has been posted.
        TestSupport.waitUntil(() -> adapter(editor).getItemCount() == 6);
        // Position 4 is in the locked last third, so browsing leaves no frame applied.
        assertNull(FrameEditingActivityHolder.currentFrame);
        assertNull(view.foreground.getDrawable());

        view.frameButton.performClick();
        assertEquals(View.VISIBLE, view.frameList.getVisibility());
        assertEquals(View.GONE, view.frameButton.getVisibility());
        // Taps item 0 through its container view, which is where the adapter's click handler is
        // attached.
        TestSupport.tapItem(view.frameList, 0, R.id.container);
        assertSame(adapter(editor).frames.get(0), FrameEditingActivityHolder.currentFrame);
        // Both the strip closing and the resize happen after the pick, so the test waits for both
        // together.
        TestSupport.waitUntil(() -> view.frameList.getVisibility() == View.GONE
                && view.stickerView.getLayoutParams().width > 0);
        // frame_1 is 300x400: as tall as the view, three quarters as wide.
        assertEquals(view.viewHeight, view.foreground.getLayoutParams().height, 1);
        // For example, a view height of 800 gives a frame width of 600.
        assertEquals(view.viewHeight * 3 / 4, view.foreground.getLayoutParams().width, 1);

        // A touch outside the open strip closes it.
        view.frameButton.performClick();
        long now = SystemClock.uptimeMillis();
        // The down event at (5, 5) goes to the activity, not to the strip, and counts as a touch
        // outside it.
        editor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        TestSupport.waitUntil(() -> view.frameList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view.frameButton.getVisibility());

        // Back closes the open strip first, then finishes.
        view.frameButton.performClick();
        editor.onBackPressed();
        TestSupport.waitUntil(() -> view.frameList.getVisibility() == View.GONE);
        // The first Back only closes the strip.
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    /** loadFrame fits the frame into the measured view: a wide one by width, a tall one by height. */
    @Test
    public void loadFrameFitsWideAndTallFrames() throws Exception {
        // Built without a frame in the holder, and with the view size set by hand, so loadFrame's
        // fitting is tested without a real measure pass.
        FrameEditingActivity editor = Robolectric.buildActivity(FrameEditingActivity.class).setup().get();
        final FrameEditorView view = (FrameEditorView) editor.frameView;
        view.viewWidth = 600;
        view.viewHeight = 900;
        // A 400x300 frame in 600x900, scaled to the width by 1.5, becomes 600x450, which fits the
        // height, so the width governs.
        view.loadFrame(R.drawable.frame_2);
        TestSupport.waitUntil(() -> view.foreground.getLayoutParams().width == 600);
        assertEquals(450, view.foreground.getLayoutParams().height);

        view.viewWidth = 600;
        view.viewHeight = 300;
        // A 300x400 frame in 600x300 would be 800 tall at full width, so it is scaled by 0.75 to
        // 225x300 instead.
        view.loadFrame(R.drawable.frame_1);
        TestSupport.waitUntil(() -> view.foreground.getLayoutParams().height == 300);
        assertEquals(225, view.foreground.getLayoutParams().width);
        // The background and sticker layers take the same size as the foreground.
        assertEquals(225, view.background.getLayoutParams().width);
        assertEquals(300, view.stickerView.getLayoutParams().height);
    }

    /** The last third of the frames is locked, unless a stored false under index_resourceId unlocked it. */
    @Test
    public void lastThirdLockedUntilStoredFalse() throws Exception {
        LocalPrefs prefs = LocalPrefs.getStore(RuntimeEnvironment.getApplication());
        // The key is index_resourceId; frame_6 sits at index 5, so this stored false unlocks it.
        prefs.saveBoolean("5_" + R.drawable.frame_6, false);
        FrameLoader loader = new FrameLoader(new Handler(Looper.getMainLooper()), prefs);
        // A one-slot array lets the anonymous listener hand the result out, since a local variable
        // it captures cannot be reassigned.
        final List<Frame>[] reported = new List[1];
        loader.listeners.add(new FrameLoader.OnFramesLoadedListener() {
            @Override
            public void onFramesLoaded(List<Frame> frames) {
                reported[0] = frames;
            }

            @Override
            public void onFramesEmpty() {
            }
        });
        // Runs the task on the test thread, then idles the main looper to deliver the result the
        // loader posted.
        new FrameLoadTask(loader).run();
        shadowOf(Looper.getMainLooper()).idle();
        boolean[] locked = new boolean[6];
        for (Frame frame : reported[0]) locked[frame.index] = frame.locked;
        // With six frames the last third is indices 4 and 5; index 5 was unlocked by the stored
        // preference.
        assertEquals("[false, false, false, false, true, false]", java.util.Arrays.toString(locked));
        // The list is ordered by index, so position 4 holds frame_5.
        assertEquals(R.drawable.frame_5, reported[0].get(4).resourceId);

        // A reload (the screen started again) leaves the list a listener still holds as it was.
        List<Frame> held = reported[0];
        Frame first = held.get(0);
        // Passes only if a second load leaves the list already handed out as it was, rather than
        // refilling it in place.
        new FrameLoadTask(loader).run();
        assertSame(first, held.get(0));
    }

    /**
     * Lays out a 500x500 list of four 10x10 items with a 13 pixel spacing, so the layout manager
     * has item views whose offsets can be read.
     */
    private static RecyclerView.LayoutManager laidOut(RecyclerView.LayoutManager manager, int layoutType) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(manager);
        // The layout type passed is 0 for the strip, 2 for the grid and -1 for the vertical list.
        list.addItemDecoration(new SpacingItemDecoration(13, layoutType));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        // An exact measure and layout are needed; without them findViewByPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 500);
        return manager;
    }

    /** Offsets as [left, top, right, bottom] of the item at the position. */
    private static String offsets(RecyclerView.LayoutManager manager, int position) {
        View item = manager.findViewByPosition(position);
        // The layout manager's decoration sizes are the offsets the item decoration gave that
        // item.
        return "[" + manager.getLeftDecorationWidth(item) + ", " + manager.getTopDecorationHeight(item) + ", "
                + manager.getRightDecorationWidth(item) + ", " + manager.getBottomDecorationHeight(item) + "]";
    }

    /** SpacingItemDecoration: the horizontal strip, a grid and a detected vertical list get their edges. */
    @Test
    public void spacingEdges() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView.LayoutManager strip = laidOut(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false), 0);
        assertEquals("[13, 13, 0, 13]", offsets(strip, 0));
        // Only the last item of the strip gets the trailing right edge.
        assertEquals("[13, 13, 13, 13]", offsets(strip, 3));

        RecyclerView.LayoutManager grid = laidOut(new GridLayoutManager(context, 3), 2);
        assertEquals("[13, 13, 0, 0]", offsets(grid, 0));
        // In a three-column grid the last column gets the right edge; with four items, item 3
        // starts the last row and gets the bottom edge.
        assertEquals("[13, 13, 13, 0]", offsets(grid, 2));
        assertEquals("[13, 13, 0, 13]", offsets(grid, 3));

        RecyclerView.LayoutManager vertical = laidOut(new LinearLayoutManager(context), -1);
        assertEquals("[0, 13, 0, 0]", offsets(vertical, 0));
        // A vertical list gets only top spacing, plus a bottom edge on its last item.
        assertEquals("[0, 13, 0, 13]", offsets(vertical, 3));
    }
}
