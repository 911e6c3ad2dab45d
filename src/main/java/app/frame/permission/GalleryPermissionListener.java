/*
 * Handles a single-permission request for FrameEditingActivity's gallery path. On grant, it opens
 * FilePickerActivity for a result under PICK_IMAGE_REQUEST and passes a configuration object in
 * the CONFIGS extra. On a permanent denial, it calls the activity's permission dialog, as the
 * camera listener does.
 */
package app.frame.permission;

import android.content.Intent;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.cyvaria.photoframe.controller.activity.FrameEditingActivity;

public class GalleryPermissionListener implements PermissionListener {
    public final FrameEditingActivity activity;

    public GalleryPermissionListener(FrameEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        // The builder's fields are assigned directly. The builder and null are then passed to the
        // a_2 constructor, and the resulting object is what FilePickerActivity receives as
        // CONFIGS.
        c.e.a.c.a_2.b_2 builder = new c.e.a.c.a_2.b_2();
        builder.a = true;
        builder.e = true;
        builder.g = 1;
        builder.d = true;
        builder.f = true;
        builder.b = false;
        builder.c = false;
        intent.putExtra("CONFIGS", new c.e.a.c.a_2(builder, null));
        // The picked result comes back to the activity's result handler under PICK_IMAGE_REQUEST,
        // not to this listener.
        activity.startActivityForResult(intent, FrameEditingActivity.PICK_IMAGE_REQUEST);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // A denial that is not permanent does nothing here, so a later attempt goes through the
        // request again.
        if (response.isPermanentlyDenied()) {
            activity.showPermissionDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues the request without showing any rationale, as the camera listener does.
        token.continuePermissionRequest();
    }
}
