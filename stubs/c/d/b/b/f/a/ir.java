// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.f.a;

/** A flag with its value. */
public class ir<T> {
    public final T a;

    public ir(T value) {
        this.a = value;
    }
}
