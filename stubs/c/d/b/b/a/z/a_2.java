// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.f_2;

/** Interstitial ad: a loads one and hands it back through the main looper, d shows it. */
public class a_2 {
    public static void a(Context context, String adUnitId, f_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new a_2());
            }
        });
    }

    public void d(Activity activity) {
    }
}
