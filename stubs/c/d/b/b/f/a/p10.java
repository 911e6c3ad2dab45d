// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.f.a;

import android.content.Context;

public class p10 {
    public static p10 a;

    public void a(Context context, String appId) {
    }
}
