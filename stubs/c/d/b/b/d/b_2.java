// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.d;

/** Wraps an object to hand it across. */
public class b_2<T> {
    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
