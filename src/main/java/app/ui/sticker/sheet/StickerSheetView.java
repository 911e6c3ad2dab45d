/*
 * Builds the sticker bottom sheet: it inflates its layout and shows stickers from a StickerAdapter
 * in a three-column grid with spacing decoration.
 */
package app.ui.sticker.sheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.SpacingItemDecoration;
import app.ui.factory.ContextHolder;
import app.ui.factory.InflaterHolder;
import app.ui.sticker.adapter.StickerAdapter;
import app.ui.sticker.adapter.StickerAdapterBase;

import com.photoframe.app.ui.base.ActivityView;

import com.softtexsol.photoframe.R;

public class StickerSheetView extends ActivityView<StickerListContract.Listener> implements StickerListContract, StickerAdapter.OnStickerChangeListener {

    public RecyclerView stickerList;
    public StickerAdapterBase adapter;

    public StickerSheetView(LayoutInflater inflater, ViewGroup container, ContextHolder context, InflaterHolder inflaterHolder) {
        rootView = inflater.inflate(R.layout.content_sticker_bottom_sheet, container, false);

        this.stickerList = (RecyclerView) findViewById(R.id.listStickers);

        // The adapter receives this view as its change listener and is attached only after fixed
        // size, layout manager and decoration are set, so its first layout already uses the
        // three-column grid.
        this.adapter = new StickerAdapter(context.context, this, inflaterHolder);
        stickerList.setHasFixedSize(true);
        stickerList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        stickerList.addItemDecoration(new SpacingItemDecoration(13, 2));
        stickerList.setAdapter(adapter);
    }

}
