/*
 * Requests one ad through a_2.a and keeps the result in interstitialAd. The callback's b stores
 * the delivered object in that field, and its a logs the error text and sets the field back to
 * null. The field is written only by those callbacks, so it reads null until a load succeeds and
 * again after a failed one.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import c.d.b.b.a.f_2;
import c.d.b.b.a.l;

public class InterstitialAdLoader {
    public static final String TAG = "InterstitialAdLoader";
    public c.d.b.b.a.z.a_2 interstitialAd = null;

    /**
     * Never assigned here; HomeActivity sets it to the loader it creates.
     */
    public static InterstitialAdLoader instance = null;

    public InterstitialAdLoader(String adUnitId) {}

    public final void load(Context context) {
        f_2 adRequest = new f_2(new f_2.a_2());

        c.d.b.b.a.z.a_2.a(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new c.d.b.b.a.z.b_2() {
            @Override
            public void a(l adError) {
                // Logs the error's b field under TAG before dropping any ad kept from an earlier
                // load.
                Log.i(TAG, adError.b);
                interstitialAd = null;
            }

            @Override
            public void b(Object ad) {
                // The cast assumes the delivered object is an a_2; any other type throws
                // ClassCastException here.
                interstitialAd = (c.d.b.b.a.z.a_2) ad;
                Log.i(TAG, "onAdLoaded");
            }
        });
    }

}
