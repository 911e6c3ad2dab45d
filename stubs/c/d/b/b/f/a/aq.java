// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.f.a;

/** Initialization status. */
public class aq implements c.d.b.b.a.x.b_2 {
    public final cq settings;

    public aq(cq settings) {
        this.settings = settings;
    }
}
