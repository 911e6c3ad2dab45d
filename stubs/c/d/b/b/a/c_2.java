// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a;

/** Ad listener: c failed to load, e closed, u opened. */
public abstract class c_2 {
    public void c(l error) {
    }

    public void e() {
    }

    public void u() {
    }
}
