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

public class b_2 extends RequestHandler {
    public final Object b = new Object();
    public final Context a;
    public AssetManager c_4;

    public b_2(Context context) {
        this.a = context;
    }

    @Override public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        // Matches only the file scheme whose first path segment is android_asset; other file URIs
        // go to other handlers.
        return ("file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0)));
    }

    @Override public Result load(Request request, int networkPolicy) throws IOException {
        // Double-checked lazy fetch of the asset manager, locking on b only on first use.
        if (c_4 == null) {
            synchronized (b) {
                if (c_4 == null) {
                    c_4 = a.getAssets();
                }
            }
        }

        // skip the "file:///android_asset/" prefix to get the asset path
        Source source = Okio.source(c_4.open(request.uri.toString().substring(22)));
        return new Result(source, Picasso.LoadedFrom.DISK);
    }
}
