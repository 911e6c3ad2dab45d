/*
 * Inflates one frame row and exposes its preview image and locked-state container for whoever
 * binds it.
 */
package app.ui.frame.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.photoframe.app.ui.base.ActivityView;

import com.softtexsol.photoframe.R;

public class FrameItemHolder extends ActivityView<FrameItemContract.Listener> implements FrameItemContract {

    public ImageView preview;
    public FrameLayout lockedContainer;

    public FrameItemHolder(LayoutInflater inflater, ViewGroup container, RecyclerView.LayoutManager layoutManager) {
        // Any LinearLayoutManager, including subclasses such as GridLayoutManager, selects the
        // horizontal item layout; any other manager, such as a staggered grid, gets the standard
        // item layout.
        rootView = inflater.inflate(layoutManager instanceof LinearLayoutManager ? R.layout.item_frame_horizontalmanager : R.layout.item_frame, container, false);

        this.preview = (ImageView) findViewById(R.id.preview);
        this.lockedContainer = (FrameLayout) findViewById(R.id.lockedContainer);
    }

}
