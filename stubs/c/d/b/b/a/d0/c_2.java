// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a.d0;

import c.d.b.b.a.l;

/** Rewarded ad load callback: a failed, b loaded. */
public abstract class c_2 {
    public void a(l error) {
    }

    public void b(b_2 ad) {
    }
}
