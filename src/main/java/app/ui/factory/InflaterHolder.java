/*
 * Plain holder for a LayoutInflater, passed to adapters and the sticker sheet view.
 */
package app.ui.factory;

import android.view.LayoutInflater;

public class InflaterHolder {
    public LayoutInflater inflater;

    public InflaterHolder(LayoutInflater inflater) {
        this.inflater = inflater;
    }
}
