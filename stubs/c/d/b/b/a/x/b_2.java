// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a.x;

/** Initialization status. */
public interface b_2 {
}
