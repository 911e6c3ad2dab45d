// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.f.a;

/** Hands the settings' status to one listener. */
public class zp implements Runnable {
    public final cq settings;
    public final c.d.b.b.a.x.c_2 listener;

    public zp(cq settings, c.d.b.b.a.x.c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(settings.h);
    }
}
