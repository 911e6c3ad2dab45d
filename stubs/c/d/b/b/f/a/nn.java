// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.f.a;

/** Holds the flag reader d. */
public class nn {
    public static final nn a = new nn();
    public final Flags d = new Flags();

    public static class Flags {
        public <T> T a(ir<T> flag) {
            return flag.a;
        }
    }
}
