// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a.b0;

public class b_2 {
    public interface c_2 {
    }
}
