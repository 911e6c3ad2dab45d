/*
 * Stores one Activity, fixed at construction, in a type that implements the c_2 interface.
 */
package app.ads;

import android.app.Activity;

public final class ActivityHolder implements c.d.b.b.a.b0.b_2.c_2 {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
