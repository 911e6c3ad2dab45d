package app.ui.factory;

import b.b.c.j;

/**
 * Creates its ComponentFactory on first use and reuses it afterwards.
 */
public class HelperActivity extends j {
    public ComponentFactory helper;

    public ComponentFactory getHelper() {
        if (helper == null) {
            helper = new ComponentFactory(this);
        }
        return helper;
    }
}
