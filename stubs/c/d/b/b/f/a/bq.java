// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.f.a;

/** Marks initialization done and tells the waiting listeners. */
public class bq implements Runnable {
    public final cq settings;

    public bq(cq settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        synchronized (settings.c_4) {
            settings.e = false;
            settings.f = true;
            for (c.d.b.b.a.x.c_2 listener : settings.b) listener.a(settings.c());
            settings.b.clear();
        }
    }
}
