package com.photoframe.app.ui.base;

import android.content.Context;
import android.view.View;

import app.loader.ListenerRegistry;

import java.util.Set;

/**
 * Base of the screen and item views: holds the inflated root view and the listeners that its
 * clicks are reported to.
 */
public abstract class ActivityView<ListenerType> extends ListenerRegistry<ListenerType> {
    public View rootView;

    public Set<ListenerType> listeners() {
        return getListeners();
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException where the result
     * is used, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    /**
     * Needs rootView set; before that, these calls throw NullPointerException.
     */
    public Context getContext() {
        return rootView.getContext();
    }
}
