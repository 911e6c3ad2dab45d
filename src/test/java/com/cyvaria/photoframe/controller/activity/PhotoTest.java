/*
 * Drives the editor's pick-image dialog through both of its sources. The negative button leads to
 * the gallery: request 2 opens the file picker, its result is handed back, the editor starts the
 * cropper with request 203, and the cropped picture becomes the background bitmap. The positive
 * button leads to the camera: an IMAGE_CAPTURE request 1 whose output uri comes from the app's
 * FileProvider, and a cancelled result leaves the background empty. setUp resets both providers,
 * grants camera and storage permissions and opens the editor on the first frame.
 */
package com.cyvaria.photoframe.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.ui.frame.editor.FrameEditorView;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.softtexsol.photoframe.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * NATIVE graphics mode gives bitmaps real pixels, so compress, decode and getPixel in the gallery
 * test see the blue the photo was filled with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    private FrameEditingActivity editor;

    @Before
    public void setUp() throws Exception {
        TestSupport.startProviders();
        // Reset for every test because the camera's output uri is built by FileProvider against
        // shared storage.
        TestSupport.startFileProvider();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.CAMERA,
                permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE);
        // Frame 0 is opened through the real Home -> Frames path, so the editor's state matches
        // what a user would reach.
        editor = TestSupport.openEditor(0);
    }

    /**
     * button is one of DialogInterface's BUTTON_ constants. The idle lets anything the click
     * posted run before the caller inspects the started intents.
     */
    private void choose(int button) {
        editor.findViewById(R.id.btnPickImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gallery: permission -> picker -> crop -> the picture loads 640 wide into the background. */
    @Test
    public void galleryPhotoIsCroppedIntoBackground() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // This 400x300 PNG is the only file written to shared Pictures, which is why the picker's
        // item 0 is expected to be it.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "holiday.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choose(DialogInterface.BUTTON_NEGATIVE);

        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The request codes 2 and 203 and the camera's 1 are the values the editor is expected to
        // use. They are checked as given, without meaning read into them.
        assertEquals(2, pick.requestCode);
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick.intent).setup().get();
        ListView list = picker.list;
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not pass results between activities, so the picker's result intent is
        // handed to the editor by hand, keyed by the original request intent.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper is expected to have set RESULT_OK right after setup, with no user input, so
        // its result is read immediately.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        final FrameEditorView view = (FrameEditorView) editor.frameView;
        // The picture reaches the background asynchronously, so the test idles until a drawable
        // appears.
        TestSupport.waitUntil(() -> view.background.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) view.background.getDrawable()).getBitmap();
        // Scaling 400x300 to a 640 width keeps the 4:3 ratio: 300 * 640 / 400 = 480. The centre
        // pixel (320, 240) must still be blue after crop and scaling.
        assertEquals(640, shown.getWidth());
        assertEquals(480, shown.getHeight());
        assertTrue(Color.blue(shown.getPixel(320, 240)) > 240);
    }

    /** Camera: permissions -> IMAGE_CAPTURE with the FileProvider output uri; a cancelled result changes nothing. */
    @Test
    public void cameraAsksForCaptureAndIgnoresCancel() {
        // A camera component is registered only in the shadow package manager. Its filter covers
        // IMAGE_CAPTURE in the DEFAULT category, so the capture intent has a handler to resolve
        // to.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(editor.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(editor.getPackageManager()).addIntentFilterForActivity(camera, filter);
        choose(DialogInterface.BUTTON_POSITIVE);

        ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1, capture.requestCode);
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra("output");
        // The uri the editor kept is the one the camera is told to write to. Its authority shows
        // it was built by the FileProvider set up in setUp.
        assertEquals(editor.imageUri, output);
        assertEquals("com.softtexsol.photoframe.provider", output.getAuthority());

        // A cancelled result with null data: the editor must start no cropper and set no
        // background.
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertNull(((FrameEditorView) editor.frameView).background.getDrawable());
    }
}
