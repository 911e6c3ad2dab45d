/*
 * Plain holder for a Context, made by ComponentFactory.getContextBinder.
 */
package app.ui.factory;

import android.content.Context;

public class ContextBinder {
    public Context context;

    public ContextBinder(Context context) {
        this.context = context;
    }
}
