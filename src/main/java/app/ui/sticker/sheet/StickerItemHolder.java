/*
 * Inflates one sticker cell from item_sticker and exposes its container and preview image for
 * binding.
 */
package app.ui.sticker.sheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.photoframe.app.ui.base.ActivityView;

import com.softtexsol.photoframe.R;

public class StickerItemHolder extends ActivityView<StickerItemContract.Listener> implements StickerItemContract {

    /**
     * Holds the inflated FrameLayout, not the parent passed to the constructor, which is used only
     * for inflation.
     */
    public FrameLayout container;
    public ImageView preview;

    public StickerItemHolder(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.item_sticker, container, false);

        this.container = (FrameLayout) findViewById(R.id.container);
        this.preview = (ImageView) findViewById(R.id.preview);
    }

}
