/*
 * Wraps one activity and a LayoutInflater built from it once, and hands them out in small holder
 * objects; each getter makes a new holder around the same activity or inflater.
 */
package app.ui.factory;

import android.app.Activity;
import android.view.LayoutInflater;

public class ComponentFactory {
    public Activity activity;
    public LayoutInflater inflater;

    public ComponentFactory(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public ContextHolder getContextHolder() {
        return new ContextHolder(activity);
    }

    public ContextBinder getContextBinder() {
        return new ContextBinder(activity);
    }

    public InflaterHolder getInflaterHolder() {
        return new InflaterHolder(inflater);
    }
}
