// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad is shown.
package c.d.b.b.a;

/** Told when the user earns a reward. */
public interface o {
    void a(c.d.b.b.a.d0.a_2 rewardItem);
}
