/*
 * Shows one saved image and sends it to other apps. The path arrives as an intent extra, Picasso
 * loads it into the preview, and each share request wraps the file in a FileProvider content uri
 * inside an ACTION_SEND intent. The target "all" opens a system chooser; any other value restricts
 * the intent to that package. If that package is missing, the user sees a short toast.
 */
package com.cyvaria.photoframe.controller.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ui.factory.HelperActivity;
import app.ui.factory.InflaterHolder;
import app.ui.share.ShareContract;
import app.ui.share.ShareScreen;

import com.photoframe.app.ui.base.ActivityView;
import com.softtexsol.photoframe.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ShareActivity extends HelperActivity implements ShareContract.Listener {

    public ShareContract frameView;
    public File imageFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required: File's constructor throws NullPointerException when given a null
        // path.
        imageFile = new File(getIntent().getStringExtra("_image_location_"));
        InflaterHolder inflaterHolder = getHelper().getInflaterHolder();
        frameView = new ShareScreen(inflaterHolder.inflater, null);
        setContentView(((ActivityView) frameView).rootView);
        // Picasso decodes the image off the main thread and sets it on the preview when it is
        // ready, so the preview can be empty for a moment.
        Picasso.get().load(imageFile).into(((ShareScreen) frameView).preview);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((ActivityView) frameView).listeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ActivityView) frameView).listeners.remove(this);
    }

    @Override
    public void onShareToApp(String packageName) {
        // Sharing to a named app takes the same path as a share item, with the package name as the
        // target.
        onShareItem(packageName);
    }

    @Override
    public void onShareItem(String shareTo) {
        // Other apps cannot open a private file path, so the file is exposed as a content uri
        // under the app's provider authority, and the read-grant flag below lets the receiver open
        // it.
        Uri uri = FileProvider.getUriForFile(this, "com.softtexsol.photoframe.provider", imageFile);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // "all" lets the user choose; any other value is the package of the app to send to.
        if ("all".equals(shareTo)) {
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_via)));
            return;
        }
        // With a package set, only that app can receive the intent; if it is not installed,
        // startActivity throws ActivityNotFoundException, which is caught below.
        intent.setPackage(shareTo);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
        }
    }
}
