/*
 * Plain holder for a Context; StickerFragment gets one from ComponentFactory.
 */
package app.ui.factory;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
