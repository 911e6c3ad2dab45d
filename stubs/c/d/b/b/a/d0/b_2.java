// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a.d0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.f_2;
import c.d.b.b.a.k;
import c.d.b.b.a.o;

/**
 * Rewarded ad: a loads one and hands it back through the main looper; c "shows" it, which grants
 * the reward and then reports the dismissal to the callback that b set. As with a real ad, it
 * shows once: a second c does nothing.
 */
public class b_2 {
    public k callback;
    private boolean shown;

    public static void a(Context context, String adUnitId, f_2 request, final c_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new b_2());
            }
        });
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void c(Activity activity, final o listener) {
        if (shown) return;
        shown = true;
        // Posted, since the content callback is set after show.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new a_2());
                if (callback != null) callback.a();
            }
        });
    }
}
