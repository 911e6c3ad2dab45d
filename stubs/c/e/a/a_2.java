// Stand-in for an unknown library's start call from HomeActivity: nothing can be inferred of it,
// so it does nothing.
package c.e.a;

import android.content.Context;

public class a_2 {
    public static void m(Context context) {
    }
}
