// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a;

/** Full-screen content callback; a() reports the dismissal. */
public abstract class k {
    public void a() {
    }
}
