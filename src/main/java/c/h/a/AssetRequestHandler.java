/*
 * Picasso request handler that serves images from the app's asset folder. canHandleRequest claims
 * file URIs whose first path segment is android_asset, and load then opens the rest of the URI as
 * an asset path. It wraps the stream as an Okio source reported as loaded from disk. The asset
 * manager is fetched from the context lazily on the first load.
 */
package c.h.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import okio.Okio;
import okio.Source;

public class AssetRequestHandler extends RequestHandler {
    public final Object lock = new Object();
    public final Context context;
    public AssetManager assetManager;

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        return ("file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0)));
    }

    @Override public Result load(Request request, int networkPolicy) throws IOException {
        // Double-checked lazy fetch of the asset manager, locking only on first use.
        if (assetManager == null) {
            synchronized (lock) {
                if (assetManager == null) {
                    assetManager = context.getAssets();
                }
            }
        }

        // skip the "file:///android_asset/" prefix to get the asset path
        Source source = Okio.source(assetManager.open(request.uri.toString().substring(22)));
        // Reported as DISK so Picasso attributes the image to local storage rather than network or
        // memory.
        return new Result(source, Picasso.LoadedFrom.DISK);
    }
}
