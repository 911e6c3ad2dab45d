/*
 * Activity that creates its ComponentFactory on the first getHelper call and returns that same
 * instance afterwards.
 */
package app.ui.factory;

import androidx.appcompat.app.AppCompatActivity;

public class HelperActivity extends AppCompatActivity {
    public ComponentFactory helper;

    public ComponentFactory getHelper() {
        if (helper == null) {
            helper = new ComponentFactory(this);
        }
        return helper;
    }
}
