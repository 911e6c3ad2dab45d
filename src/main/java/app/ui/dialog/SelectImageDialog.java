package app.ui.dialog;

import android.Manifest.permission;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.frame.permission.CameraPermissionListener;
import app.frame.permission.GalleryPermissionListener;
import app.photo.frames.view.base.DialogController;

import com.cyvaria.photoframe.controller.activity.FrameEditingActivity;
import com.karumi.dexter.Dexter;
import com.softtexsol.photoframe.R;

/**
 * Lets the user take the photo with the camera or pick it from the gallery, each after its
 * permissions are granted.
 */
public class SelectImageDialog extends DialogController {
    /**
     * Must be a FrameEditingActivity. The cast in build runs on the first show, so a wrong type
     * fails there rather than in the constructor.
     */
    public final SelectImageListener listener;

    public SelectImageDialog(Context context, SelectImageListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public AlertDialog.Builder build(AlertDialog.Builder builder) {
        // The listener is the editor, which the permission listeners start the camera or picker
        // from.
        final FrameEditingActivity activity = (FrameEditingActivity) listener;
        return builder.setMessage(R.string.select_image)
                .setPositiveButton(R.string.camera, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The camera path asks for both permissions in one request. onSameThread
                        // has Dexter report the result on the calling thread, which is the main
                        // thread the click arrives on.
                        Dexter.withContext(activity)
                                .withPermissions(permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new CameraPermissionListener(activity))
                                .onSameThread().check();
                    }
                })
                .setNegativeButton(R.string.gallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The gallery path asks for the read permission alone.
                        Dexter.withContext(activity)
                                .withPermission(permission.READ_EXTERNAL_STORAGE)
                                .withListener(new GalleryPermissionListener(activity))
                                .onSameThread().check();
                    }
                });
    }

    /**
     * Marker type only; the dialog acts on the editor itself.
     */
    public interface SelectImageListener {

    }
}
