// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a;

/** A load error. */
public class l {
    public final String b;

    public l(String message) {
        this.b = message;
    }
}
