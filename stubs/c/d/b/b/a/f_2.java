// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a;

/** An ad request. */
public class f_2 {
    public f_2(a_2 builder) {
    }

    /** Its builder. */
    public static class a_2 {
    }
}
