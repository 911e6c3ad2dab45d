/*
 * Covers saving and sharing a framed picture. The save test opens the editor on frame 1 and waits
 * until the sticker view has its fitted width. It then clicks Save and expects one 13-digit .jpg
 * in ".Photo Frames", sized like the sticker view, and ShareActivity started with that path. A
 * second test checks the no-frame and permission-denied paths, the latter ending at the app
 * details settings. The share test starts ShareActivity on a prepared file and checks both the
 * package-targeted send and the chooser.
 */
package com.cyvaria.photoframe.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.photo.frames.data.FrameEditingActivityHolder;
import app.ui.frame.editor.FrameEditorView;

import com.softtexsol.photoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    private File folder;

    @Before
    public void setUp() throws Exception {
        TestSupport.startProviders();
        TestSupport.startFileProvider();
        // currentFrame is static and outlives each test's activities. Leaving it set could give
        // the bare editor a frame to save.
        FrameEditingActivityHolder.currentFrame = null;
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ".Photo Frames");
    }

    /** The editor with frame_2 applied from the browse screen, once laid out to the fit. */
    private FrameEditingActivity editorWithFrame() throws Exception {
        FrameEditingActivity editor = TestSupport.openEditor(1);
        final FrameEditorView view = (FrameEditorView) editor.frameView;
        // The laid-out width matches the requested width only after the fit is computed and a
        // layout pass has run. The save test compares the picture against these dimensions, so
        // they must be final.
        TestSupport.waitUntil(() -> view.stickerView.getLayoutParams().width > 0
                && view.stickerView.getWidth() == view.stickerView.getLayoutParams().width);
        return editor;
    }

    /** Save writes the picture, the size of the sticker view, and opens ShareActivity with it. */
    @Test
    public void saveWritesPictureAndOpensShare() throws Exception {
        // Granted before the editor opens, unlike the denial case in the next test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.WRITE_EXTERNAL_STORAGE);
        FrameEditingActivity editor = editorWithFrame();
        editor.findViewById(R.id.btnSaveImage).performClick();
        // Idling runs whatever the click posted, so the file and the share start exist before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The name is checked by pattern, thirteen digits then .jpg, since the test cannot know
        // the exact number.
        assertTrue(saved[0].getName().matches("\\d{13}\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        FrameEditorView view = (FrameEditorView) editor.frameView;
        assertEquals(view.stickerView.getWidth(), picture.getWidth());
        assertEquals(view.stickerView.getHeight(), picture.getHeight());
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), share.getStringExtra("_image_location_"));
    }

    /** Without a frame Save does nothing; without the permission it offers the app's settings. */
    @Test
    public void saveNeedsFrameAndPermission() throws Exception {
        // Position 4 opens an editor with no frame applied. Permission is granted, so frame
        // absence is the only reason Save may do nothing.
        FrameEditingActivity bare = TestSupport.openEditor(4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.WRITE_EXTERNAL_STORAGE);
        bare.findViewById(R.id.btnSaveImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The folder not existing shows nothing was written, not even the directory.
        assertFalse(folder.exists());
        assertNull(shadowOf(bare).getNextStartedActivity());

        // Permission is revoked before the second editor is built, and the frame step is repeated,
        // so only the permission differs from the save test.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission.WRITE_EXTERNAL_STORAGE);
        FrameEditingActivity editor = editorWithFrame();
        editor.findViewById(R.id.btnSaveImage).performClick();
        // No idle before this check: the denial dialog is already showing right after the click,
        // and nothing has been written.
        assertFalse(folder.exists());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must open the settings screen for this package, as the "package:"
        // data uri shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(editor).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:com.softtexsol.photoframe"), settings.getData());
    }

    /** ShareActivity sends the picture to WhatsApp by package, and to any app through a chooser. */
    @Test
    public void shareSendsPicture() throws Exception {
        // The picture is prepared directly, without the editor, so ShareActivity is tested alone
        // from its path extra.
        folder.mkdirs();
        File picture = new File(folder, "1700000000000.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        c.i.a.a.i.e(picture, bitmap);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        intent.putExtra("_image_location_", picture.getAbsolutePath());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        // The send carries a FileProvider content uri plus the read-grant flag, since the
        // receiving app cannot open the raw file path.
        share.findViewById(R.id.btnWhatsapp).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/*", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.softtexsol.photoframe.provider", stream.getAuthority());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The chooser wraps a send with no package, so any app may take it. Its stream is the same
        // uri as the targeted send.
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(target.getPackage());
        assertEquals(stream, target.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
