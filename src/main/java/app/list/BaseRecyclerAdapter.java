/*
 * Gives RecyclerView an adapter skeleton that forwards count, view type, holder creation and
 * binding to four abstract methods implemented by subclasses. It also records the layout manager
 * it is attached to and keeps a small Config built in the constructor. Binding runs only while
 * bindMode is 1; any other value leaves each holder unbound.
 */
package app.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Carries the progressEnabled flag passed to the constructor and a count that starts at 5.
     */
    public static class Config {
        public boolean enabled;
        public int count;
    }

    public int baseViewType = 111;
    public Context context;
    public Config config;
    public RecyclerView.LayoutManager layoutManager;
    public int bindMode = 1;

    public BaseRecyclerAdapter(Context context, boolean progressEnabled) {
        this.context = context;
        config = new Config();
        config.enabled = progressEnabled;
        config.count = 5;
    }

    @Override
    public int getItemCount() {
        return getContentCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getContentViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Stays null until the adapter is attached, and is null afterwards too if the RecyclerView
        // has no layout manager yet.
        layoutManager = recyclerView.getLayoutManager();
    }

    /**
     * Final, so subclasses can change creation only through createContentViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentViewHolder(parent, viewType);
    }

    /**
     * Final as well; subclasses bind through bindItemViewHolder, which runs only while bindMode is
     * 1.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (bindMode == 1) {
            bindItemViewHolder(viewHolder, position);
        }
    }

    /**
     * Subclasses supply these four methods; the overrides above only delegate to them, so the
     * count and view types must agree with what the holders can show.
     */
    public abstract int getContentViewType(int position);
    public abstract int getContentCount();
    public abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType);
    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
