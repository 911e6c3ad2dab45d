/*
 * RecyclerView adapter that shows sticker drawables from an array of resource ids. On a tap, it
 * passes the id and position to every listener of the held StickerSheetView, where StickerFragment
 * registers to receive the choice.
 */
package app.ui.sticker.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.factory.InflaterHolder;
import com.photoframe.app.ui.base.ActivityView;
import app.ui.sticker.sheet.StickerClickHandler;
import app.ui.sticker.sheet.StickerItemContract;
import app.ui.sticker.sheet.StickerItemHolder;
import app.ui.sticker.sheet.StickerListContract;
import app.ui.sticker.sheet.StickerSheetView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class StickerAdapter extends StickerAdapterBase implements StickerItemContract.Listener {
    public OnStickerChangeListener listener;
    public InflaterHolder factory;
    /**
     * Drawable resource ids; a null array counts as zero items. StickerFragment sets it and then
     * calls notifyDataSetChanged.
     */
    public int[] stickers;

    @Override public void bindItemViewHolder(RecyclerView.ViewHolder holder,
                                             int position) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;

        // Unpack
        StickerItemHolder itemHolder = (StickerItemHolder) stickerViewHolder.binding;
        int item = stickers[position];

        // Load sticker preview
        RequestCreator imageRequest = Picasso.get().load(item);
        // A width of 256 px with a height of 0 keeps each sticker's aspect ratio.
        imageRequest.resize(256, 0);
        imageRequest.into(itemHolder.preview, null);

        // Attach click listener
        itemHolder.container.setOnClickListener(new StickerClickHandler(
                itemHolder,
                item,
                position
        ));
    }

    @Override public RecyclerView.ViewHolder createContentViewHolder(
            ViewGroup parent, int viewType) {
        StickerItemHolder itemHolder = new StickerItemHolder(factory.inflater, parent);
        // Listen to clicks
        itemHolder.listeners.add(this);
        return new StickerViewHolder(itemHolder);
    }

    @Override public int getContentCount() {
        return stickers == null ? 0 : stickers.length;
    }

    @Override public int getContentViewType(int position) {
        return 0;
    }

    public StickerAdapter(Context context,
                          OnStickerChangeListener listener,
                          InflaterHolder factory) {
        // The base class fixes staticContent at false.
        super(context);
        this.listener = listener;
        this.factory = factory;
    }

    /**
     * The listener must be a StickerSheetView, or the cast throws; a null listener drops the tap.
     */
    @Override public void onStickerClick(int resourceId, int position) {
        if (listener != null) {
            for (StickerListContract.Listener itemListener : ((StickerSheetView) listener)
                    .getListeners()) {
                itemListener.onStickersChanged(resourceId, position);
            }
        }
    }

    /**
     * Declares no methods; it only types the reference that onStickerClick casts to
     * StickerSheetView.
     */
    public interface OnStickerChangeListener {

    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public final StickerItemContract binding;

        public StickerViewHolder(StickerItemContract binding) {
            // The binding must be an ActivityView; its root view becomes the itemView.
            super(((ActivityView) binding).rootView);
            this.binding = binding;
        }
    }
}
