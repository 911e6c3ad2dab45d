// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a.x;

/** Told when initialization completes. */
public interface c_2 {
    void a(b_2 status);
}
