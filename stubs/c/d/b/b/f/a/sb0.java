// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.f.a;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler. */
public class sb0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
