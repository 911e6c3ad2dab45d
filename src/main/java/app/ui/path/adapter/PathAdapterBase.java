/*
 * Abstract BaseRecyclerAdapter subclass for path lists that passes the context and the
 * staticContent flag straight through.
 */
package app.ui.path.adapter;

import android.content.Context;

import app.list.BaseRecyclerAdapter;

public abstract class PathAdapterBase extends BaseRecyclerAdapter {

    public PathAdapterBase(Context context, boolean staticContent) {
        super(context, staticContent);
    }
}
