// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity runs; not served here: no network.
package c.d.b.b.f.a;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Mobile ads settings: the listeners waiting for initialization (b), the lock (c_4), whether it is
 * in progress (e) or done (f), the settings manager (d) and the status (h).
 */
public class cq {
    public static cq instance;
    public final Object c_4 = new Object();
    public final List<c.d.b.b.a.x.c_2> b = new ArrayList<>();
    public boolean e, f;
    public Manager d;
    public aq h;

    public static cq a() {
        if (instance == null) instance = new cq();
        return instance;
    }

    /** The status once initialization is done. */
    public aq c() {
        return new aq(this);
    }

    /** Creates the settings manager. */
    public void d(Context context) {
        d = new Manager();
    }

    /** The SDK version. */
    public String b() {
        return "0";
    }

    public static class Manager {
        public bq listener;

        public void w2(bq listener) throws RemoteException {
            this.listener = listener;
        }

        public void i2(u10 adapterCreator) throws RemoteException {
        }

        /** Initializes: the listener hears of it through the main looper. */
        public void b() throws RemoteException {
            if (listener != null) sb0.a.post(listener);
        }

        public void e2(String appId, c.d.b.b.d.b_2<?> context) throws RemoteException {
        }
    }
}
