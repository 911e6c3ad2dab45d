/*
 * Overrides three c_2 callbacks with empty bodies, so each call is ignored.
 */
package app.ads;

import c.d.b.b.a.l;

public class InterstitialAdListener extends c.d.b.b.a.c_2 {

    @Override
    public void c(l adError) {

    }

    @Override
    public void e() {

    }

    @Override
    public void u() {

    }
}
