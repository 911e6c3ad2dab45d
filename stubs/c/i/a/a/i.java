// Stand-in for the sticker library's file helpers, which are not served here.
package c.i.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class i {
    /** Writes the bitmap to the file as a JPEG; a failed write is an IllegalStateException. */
    public static void e(File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tells the media scanner, so the gallery shows the file. */
    public static void b(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
