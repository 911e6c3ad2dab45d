// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.c.l;

import android.util.Log;

/** The SDK's log. */
public class f_2 {
    public static final String TAG = "Ads";

    public static void A2(String message) {
        Log.i(TAG, message);
    }

    public static void Y2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
