/*
 * Tests unlocking locked frames with a rewarded ad from the editor's frame strip. setUp clears the
 * static current frame, opens the editor at position 4 and waits for the strip's six frames.
 * tapLockedAndWatch opens the strip, taps a locked frame, checks the tap applied nothing and
 * presses Watch. After a watched ad the frame is unlocked, applied and drawn without its lock
 * overlay. A fresh FrameLoader over the same prefs store still sees it unlocked and frame 5
 * locked. With no ad loaded, a toast appears and nothing is applied.
 */
package com.cyvaria.photoframe.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.loader.FrameLoadTask;
import app.loader.FrameLoader;
import app.photo.frames.data.FrameEditingActivityHolder;
import app.photo.frames.data.LocalPrefs;
import app.ui.frame.adapter.FrameAdapter;
import app.ui.frame.editor.FrameEditorView;
import app.ui.frame.list.FrameItemHolder;

import com.photoframe.app.model.frame.Frame;
import com.softtexsol.photoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private FrameEditingActivity editor;
    private FrameEditorView view;
    private FrameAdapter adapter;

    @Before
    public void setUp() throws Exception {
        TestSupport.startProviders();
        // Static state survives between tests; null is the baseline the no-ad test asserts at its
        // end.
        FrameEditingActivityHolder.currentFrame = null;
        editor = TestSupport.openEditor(4);
        view = (FrameEditorView) editor.frameView;
        adapter = (FrameAdapter) view.adapter;
        TestSupport.waitUntil(() -> adapter.getItemCount() == 6);
    }

    /** Opens the strip, taps the locked frame at the position and presses Watch on the dialog. */
    private Frame tapLockedAndWatch(int position) throws Exception {
        // Captured before the tap, so the check below can prove that tapping a locked frame alone
        // applies nothing.
        Frame applied = FrameEditingActivityHolder.currentFrame;
        view.frameButton.performClick();
        TestSupport.tapItem(view.frameList, position, R.id.container);
        // Taken from the adapter, so the same object can later be compared with currentFrame by
        // identity.
        Frame frame = adapter.frames.get(position);
        assertTrue(frame.locked);
        assertSame(applied, FrameEditingActivityHolder.currentFrame);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Returns without idling; each caller waits on its own condition for the ad's posted
        // callbacks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return frame;
    }

    /** Watching the rewarded ad unlocks the frame for good, refreshes the strip and applies it. */
    @Test
    public void watchAdUnlocksAndApplies() throws Exception {
        final Frame frame = tapLockedAndWatch(4);
        // The reward and dismissal arrive on a runnable posted to the main looper, so the test
        // idles until the applied frame has been laid out.
        TestSupport.waitUntil(() -> view.stickerView.getLayoutParams().width > 0);
        assertFalse(frame.locked);
        assertSame(frame, FrameEditingActivityHolder.currentFrame);
        // The foreground's height must match viewHeight within 1 pixel, which allows for rounding.
        assertEquals(view.viewHeight, view.foreground.getLayoutParams().height, 1);
        TestSupport.waitUntil(() -> view.frameList.findViewHolderForAdapterPosition(4) != null);
        FrameItemHolder item = (FrameItemHolder) ((FrameAdapter.FrameViewHolder)
                view.frameList.findViewHolderForAdapterPosition(4)).binding;
        assertEquals(View.GONE, item.lockedContainer.getVisibility());

        // A new loader over the same LocalPrefs store shows the unlock was stored, not only set on
        // the in-memory Frame. run() is called directly on the test thread.
        FrameLoader loader = new FrameLoader(new Handler(Looper.getMainLooper()), LocalPrefs.getStore(editor));
        new FrameLoadTask(loader).run();
        assertFalse(loader.frames.get(4).locked);
        assertTrue(loader.frames.get(5).locked);

        // The next locked frame is unlocked with a new ad: a shown one does not show again.
        final Frame next = tapLockedAndWatch(5);
        // currentFrame becoming next shows the second ad granted its reward. Waiting on it covers
        // the posted callbacks.
        TestSupport.waitUntil(() -> FrameEditingActivityHolder.currentFrame == next);
        assertFalse(next.locked);
    }

    /** With no ad loaded, a toast says so and the frame stays locked. */
    @Test
    public void noAdLoadedShowsToast() throws Exception {
        // Clearing the field makes the activity act as if no ad had loaded by the time Watch is
        // pressed.
        editor.rewardedAd = null;
        Frame frame = tapLockedAndWatch(4);
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(editor.getString(R.string.toast_reward_ad_not_loaded), ShadowToast.getTextOfLatestToast());
        assertTrue(frame.locked);
        // Still null, as setUp cleared it and opening at position 4 applied no frame.
        assertNull(FrameEditingActivityHolder.currentFrame);
    }
}
