/*
 * RecyclerView adapter that shows frame previews with a lock overlay on locked frames. It
 * registers as each item holder's listener and forwards onFrameClick to the OnFrameClickListener
 * given at construction.
 */
package app.ui.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.photoframe.app.model.frame.Frame;
import app.ui.factory.InflaterHolder;
import com.photoframe.app.ui.base.ActivityView;
import app.ui.frame.list.FrameClickHandler;
import app.ui.frame.list.FrameItemContract;
import app.ui.frame.list.FrameItemHolder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.softtexsol.photoframe.R;

import java.util.List;

public class FrameAdapter extends FrameAdapterBase implements FrameItemContract.Listener {
    public OnFrameClickListener listener;
    public InflaterHolder factory;
    /**
     * A null list counts as zero items.
     */
    public List<Frame> frames;

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder,
                                   int position) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;

        // Unpack
        FrameItemHolder itemHolder = (FrameItemHolder) frameViewHolder.binding;
        Frame item = frames.get(position);

        // Both branches are needed because RecyclerView reuses holders. Without the GONE case, a
        // recycled view would keep an earlier frame's lock overlay.
        if (item.locked) { // Show lock overlay
            itemHolder.lockedContainer.setVisibility(View.VISIBLE);
        } else { // Hide lock overlay
            itemHolder.lockedContainer.setVisibility(View.GONE);
        }

        // Load frame preview
        RequestCreator imageRequest = Picasso.get().load(item.resourceId);
        // A width of 420 px with a height of 0 lets Picasso keep the image's aspect ratio.
        imageRequest.resize(420, 0);
        imageRequest.into(itemHolder.preview, null);

        // Attach click listener
        View container = itemHolder.findView(R.id.container);
        // A fresh handler on each bind carries this bind's frame and position, so a reused view
        // reports the item it now shows.
        container.setOnClickListener(new FrameClickHandler(
                itemHolder,
                item,
                position
        ));
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent,
                                                   int viewType) {
        FrameItemHolder itemHolder = new FrameItemHolder(
                factory.inflater,
                parent,
                layoutManager
        );
        // Listen to clicks
        itemHolder.listeners.add(this);
        return new FrameViewHolder(itemHolder);
    }

    @Override
    public int getContentCount() {
        return frames == null ? 0 : frames.size();
    }

    @Override
    public int getContentViewType(int position) {
        // There is only one item view type, so createContentViewHolder ignores viewType.
        return 0;
    }

    public FrameAdapter(Context context, boolean staticContent,
                        OnFrameClickListener listener, InflaterHolder factory) {
        super(context, staticContent);
        this.listener = listener;
        this.factory = factory;
    }

    @Override public void onFrameClick(Frame frame, int position) {
        // The listener may be null, and then taps are dropped.
        if (listener != null) {
            listener.onFrameClick(frame, position);
        }
    }

    public interface OnFrameClickListener {
        void onFrameClick(Frame frame, int position);
    }

    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        public final FrameItemContract binding;

        public FrameViewHolder(FrameItemContract binding) {
            // The binding's root view becomes the RecyclerView itemView, so the binding must be an
            // ActivityView or the cast throws.
            super(((ActivityView) binding).rootView);
            this.binding = binding;
        }
    }
}
