/*
 * Checks the sticker flow in the editor opened on frame 0. The bitmap read from the sticker view
 * starts white at its centre. The sticker button opens a bottom sheet fragment tagged
 * "_tag_sticker_bottom_nav_" that lists four stickers. Once the sheet is fully expanded, a tap on
 * the first sticker closes the sheet and turns the centre pixel red.
 */
package com.cyvaria.photoframe.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.StickerFragment;
import app.ui.frame.editor.FrameEditorView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.xiaopo.flying.sticker.StickerView;
import com.softtexsol.photoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode gives bitmaps real pixels, so the colour checks at the centre mean
 * something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    /** Sticker button -> the expanded sheet lists four stickers -> a tap draws one and closes the sheet. */
    @Test
    public void pickStickerAddsItToPicture() throws Exception {
        TestSupport.startProviders();
        final FrameEditingActivity editor = TestSupport.openEditor(0);
        StickerView stickerView = ((FrameEditorView) editor.frameView).stickerView;
        // Read before any sticker exists, as the white baseline for the centre pixel compared at
        // the end.
        Bitmap before = stickerView.h();
        assertEquals(Color.WHITE, before.getPixel(before.getWidth() / 2, before.getHeight() / 2));
        editor.findViewById(R.id.btnPickSticker).performClick();
        // The fragment is shown through a transaction, which runs only once the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        final StickerFragment sheet = (StickerFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("_tag_sticker_bottom_nav_");
        RecyclerView list = sheet.getView().findViewById(R.id.listStickers);
        assertEquals(4, list.getAdapter().getItemCount());
        final FrameLayout bottomSheet = sheet.getDialog().findViewById(R.id.design_bottom_sheet);
        // The tap waits for STATE_EXPANDED so it lands after the sheet has finished opening.
        TestSupport.waitUntil(() ->
                BottomSheetBehavior.from(bottomSheet).getState() == BottomSheetBehavior.STATE_EXPANDED);

        TestSupport.tapItem(list, 0, R.id.container);
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the sheet was dismissed and removed from the fragment manager, not merely
        // hidden.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("_tag_sticker_bottom_nav_"));

        // sticker_1 is a red disc, added in the middle of the picture, where the frame is clear.
        Bitmap picture = stickerView.h();
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // High red with low green tells the red disc apart from the white baseline, whose green is
        // 255.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60);
    }
}
