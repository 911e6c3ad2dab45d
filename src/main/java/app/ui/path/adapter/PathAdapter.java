/*
 * RecyclerView adapter that shows previews of saved image files from a list of paths. When one is
 * tapped, it tells every work-selection listener of the held MyWorkScreen which path was chosen.
 */
package app.ui.path.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.factory.InflaterHolder;
import com.photoframe.app.ui.base.ActivityView;
import app.ui.mywork.MyWorkContract;
import app.ui.mywork.MyWorkScreen;
import app.ui.mywork.WorkClickListener;
import app.ui.mywork.WorkItemHolder;
import app.ui.mywork.WorkSelectionContract;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.softtexsol.photoframe.R;

import java.io.File;
import java.util.List;

public class PathAdapter extends PathAdapterBase implements MyWorkContract.Listener {
    public InflaterHolder factory;
    public OnPathChangeListener listener;
    /**
     * Absolute file paths; a null list counts as zero items.
     */
    public List<String> paths;

    @Override public void bindItemViewHolder(RecyclerView.ViewHolder holder,
                                             int position) {
        PathViewHolder pathViewHolder = (PathViewHolder) holder;

        // Unpack
        WorkItemHolder itemHolder = (WorkItemHolder) pathViewHolder.binding;
        String item = paths.get(position);

        // Load saved image preview
        RequestCreator imageRequest = Picasso.get().load(new File(item));
        // A width of 420 px with a height of 0 keeps the aspect ratio, so the file is not shown at
        // full size.
        imageRequest.resize(420, 0);
        imageRequest.into(itemHolder.preview, null);

        // Attach click listener
        View container = itemHolder.findView(R.id.container);
        // A new click listener on each bind carries the path now shown, so a reused view reports
        // the right file.
        container.setOnClickListener(new WorkClickListener(itemHolder, item));
    }

    @Override public RecyclerView.ViewHolder createContentViewHolder(
            ViewGroup parent, int viewType) {
        WorkItemHolder itemHolder = new WorkItemHolder(factory.inflater, parent);
        // Listen to clicks
        itemHolder.listeners.add(this);
        return new PathViewHolder(itemHolder);
    }

    @Override public int getContentCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override public int getContentViewType(int position) {
        return 0;
    }

    public PathAdapter(Context context, boolean staticContent,
                       OnPathChangeListener listener, InflaterHolder factory) {
        super(context, staticContent);
        this.listener = listener;
        this.factory = factory;
    }

    /**
     * The listener must be a MyWorkScreen, or the cast throws; each of its selection listeners
     * gets the path. With no listener, the click is dropped.
     */
    @Override public void onWorkClick(String path) {
        if (listener != null) {
            for (WorkSelectionContract.Listener itemListener : ((MyWorkScreen) listener).getListeners()) {
                itemListener.onWorkSelected(path);
            }
        }
    }

    /**
     * Declares no methods; it only types the reference that onWorkClick casts to MyWorkScreen.
     */
    public interface OnPathChangeListener {

    }

    public static class PathViewHolder extends RecyclerView.ViewHolder {
        public final MyWorkContract binding;

        public PathViewHolder(MyWorkContract binding) {
            // The binding must be an ActivityView, whose root view becomes the itemView.
            super(((ActivityView) binding).rootView);
            this.binding = binding;
        }
    }
}
