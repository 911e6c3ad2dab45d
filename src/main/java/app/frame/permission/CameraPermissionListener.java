/*
 * Handles the result of a multi-permission request for FrameEditingActivity. When every permission
 * is granted, it creates an image file, points a camera capture intent at it, and starts the
 * capture for a result under CAMERA_IMAGE_REQUEST. If any permission is permanently denied, it
 * asks the activity to show its permission dialog instead.
 */
package app.frame.permission;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.cyvaria.photoframe.controller.activity.FrameEditingActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class CameraPermissionListener implements MultiplePermissionsListener {
    public final FrameEditingActivity activity;

    public CameraPermissionListener(FrameEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no installed app handles image capture; then no
            // file is created and nothing is launched.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                File file = null;
                try {
                    file = activity.createImageFile();
                } catch (IOException e) {
                    // without a file the camera is not started
                }
                // imageUri is set before launching so the activity can read the full-size image
                // when request code 1 returns.
                if (file != null) {
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // paths configured for this authority, so the file location and the provider
                    // setup must agree.
                    activity.imageUri = FileProvider.getUriForFile(activity, "com.softtexsol.photoframe.provider", file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
                    activity.startActivityForResult(intent, FrameEditingActivity.CAMERA_IMAGE_REQUEST);
                }
            }
        }
        // This check is separate from the grant branch, but both cannot hold at once: a
        // permanently denied permission means not all were granted.
        if (report.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues straight to the system prompt without showing any rationale of its own.
        token.continuePermissionRequest();
    }
}
