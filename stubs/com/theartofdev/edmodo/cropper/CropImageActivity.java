// Stand-in for the image cropper library, which is not served here.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import c.i.a.a.d_2;
import c.i.a.a.i;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes CROP_IMAGE_EXTRA_BUNDLE's source, writes it to a JPEG in the cache folder and returns
 * that file as CROP_IMAGE_EXTRA_RESULT. There is no crop window: the crop is the whole picture.
 * A source that cannot be read cancels.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("not a picture: " + source);
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            i.e(file, bitmap);
            Intent result = new Intent();
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2(Uri.fromFile(file)));
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            // The library's activity reports a failed load with its own error result code, not as
            // a cancel.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
