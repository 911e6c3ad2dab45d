// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.f.a;

import android.content.Context;

/** Flags; c3 says whether initialization is available. */
public class qr {
    public static final ir<Boolean> c3 = new ir<>(true);

    public static void a(Context context) {
    }
}
