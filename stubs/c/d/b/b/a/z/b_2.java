// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a.z;

import c.d.b.b.a.l;

/** Interstitial load callback: a failed, b loaded. */
public abstract class b_2 {
    public void a(l error) {
    }

    public void b(Object ad) {
    }
}
